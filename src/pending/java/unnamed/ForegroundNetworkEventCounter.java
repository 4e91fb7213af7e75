/*
 * A config flag identified by the foreground network event count cache key, with a static slot for
 * a shared instance.
 */
package unnamed;

public final class ForegroundNetworkEventCounter extends ConfigFlag {
    public static ForegroundNetworkEventCounter instance;

    @Override
    public final String cacheKey() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
