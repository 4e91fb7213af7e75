/*
 * Builds, on each call, a new PlatformMethod named internal.platform whose properties map holds a
 * single getVersion PlatformMethod; the shared instance keeps no state between calls.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {

    public static final PlatformInfoCallable instance = new PlatformInfoCallable();

    @Override
    public final Object call() {
        final PlatformValue internalPlatform = new PlatformMethod("internal.platform", (byte) 4);

        final PlatformMethod getVersion = new PlatformMethod("getVersion", (byte) 3);
        internalPlatform.properties.put("getVersion", getVersion);

        return internalPlatform;
    }
}
