/*
 * Holds one ComposableBlock wrapping SingletonContent.ENTRY, built once during class
 * initialization.
 */
package unnamed;

public abstract class ComposeSingletons2 {
    public static final ComposableBlock COMPOSABLE_LAMBDA;

    static {
        SingletonContent content = SingletonContent.ENTRY;
        COMPOSABLE_LAMBDA = new ComposableBlock(1863131183, false, content);
    }
}
