/*
 * Chooses one coroutine dispatcher at class load from the kotlinx.coroutines.main.delay system
 * property. Reading the property happens once, so changing it later has no effect.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final ha3 mainDispatcher;

    static {
        int systemProps = t8b.a;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        ha3 dispatcher;
        // The main dispatcher is only used when the property opts in
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            dispatcher = k53.k;
        } else {
            CoroutineContext2 coroutineContext2 = lf3.a;
            MainDispatcherImpl mainCoroutineDispatcher = nw6.a;
            dispatcher = mainCoroutineDispatcher;
            MainDispatcherImpl fallback = mainCoroutineDispatcher.fallback;
            // If nw6.a is null, k53.k is used instead.
            if (dispatcher == null) {
                dispatcher = k53.k;
            }
        }
        mainDispatcher = dispatcher;
    }
}
