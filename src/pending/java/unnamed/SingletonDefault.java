package unnamed;

/**
 * Final SingletonBase subclass with one eagerly created shared instance.
 */
public final class SingletonDefault extends SingletonBase {
    public static final SingletonDefault instance = new SingletonDefault();
}
