/*
 * Runs one of two OkioStorage actions picked by kind: 0 removes this storage's absolute path from
 * the shared activeStorages set, and any other value calls producePath and returns that path in
 * absolute form after checking it has a root.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OkioStorageAction implements Function0 {
    public final byte kind;
    public final OkioStorage storage;

    public OkioStorageAction(OkioStorage okioStorage, byte b) {
        this.kind = b;
        this.storage = okioStorage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ResourcePath resourcePath;
        byte b = this.kind;
        OkioStorage okioStorage = this.storage;
        switch (b) {
            case 0:
                Object obj = OkioStorage.lock;
                // activeStorages is static and shared, so removal happens under the same static
                // lock.
                synchronized (obj) {
                    OkioStorage.activeStorages.remove(((ResourcePath) okioStorage.pathLazy.getValue()).path.absolutePath());
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = okioStorage.producePath;
                ResourcePath resourcePath2 = (ResourcePath) function0.invoke();
                resourcePath2.getClass();
                // A rootLength of -1 marks a path with no root, that is a relative one.
                if (PathUtil.rootLength(resourcePath2) != -1) {
                    // The absolute form is parsed again with the flag set to true.
                    resourcePath = OkioPaths.toPath(resourcePath2.path.absolutePath(), true);
                } else {
                    // A relative path is reported with both producePath and the path in the
                    // message; if reportViolation returns, null is returned.
                    Errors.reportViolation(function0, ", instead got ", resourcePath2, "OkioStorage requires absolute paths, but did not get an absolute path from producePath = ");
                    resourcePath = null;
                }
                return resourcePath;
        }
    }
}
