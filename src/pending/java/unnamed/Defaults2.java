package unnamed;

public abstract class Defaults2 {
    public static final DefaultDispatcher DEFAULT_VALUE = DefaultDispatcher.INSTANCE;

    static {
        // Reading the field makes sure its class is initialized.
        int parallelism = SystemProps.PARALLELISM;
    }
}
