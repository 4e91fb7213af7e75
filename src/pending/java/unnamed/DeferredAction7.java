/*
 * Defers one of three actions on a captured object and long until invoke. Kind 0 resolves the
 * value on an OffsetTargetImpl, and kind 1 pairs a SyncStateHolder with it in a new
 * StateHolderEntry. Any other kind wraps it in PackedValue, passes it to a Function1 and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction7 implements Function0 {
    public final byte kind;
    public final Object obj;
    public final long base;

    public DeferredAction7(Object obj, long j, byte b) {
        this.kind = b;
        this.obj = obj;
        this.base = j;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        long value = this.base;
        Object obj = this.obj;
        switch (i) {
            case 0:
                return ((OffsetTargetImpl) obj).resolve(value);
            case 1: {
                SyncStateHolder syncStateHolder = (SyncStateHolder) obj;
                return new StateHolderEntry(syncStateHolder, value);
            }
            default:
                ((Function1) obj).invoke(new PackedValue(value));
                return Unit.INSTANCE;
        }
    }
}
