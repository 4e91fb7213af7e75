package unnamed;

public abstract class Defaults {
    public static final CoroutineDispatcher DEFAULT_DISPATCHER;

    static {
        // Reading SETTINGS makes DispatcherDefaults initialize first.
        DispatcherSettings settings = DispatcherDefaults.SETTINGS;
        DEFAULT_DISPATCHER = Defaults2.DEFAULT_VALUE;
    }
}
