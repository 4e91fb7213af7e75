/*
 * Holds one shared CachingNodeFactory, built once at class load around a LayoutNodeFactory.
 */
package unnamed;

public abstract class NodeFactoryDefaults {
    public static final CachingNodeFactory defaultConfig;
    static {
        LayoutNodeFactory factory = new LayoutNodeFactory((byte)21);
        defaultConfig = new CachingNodeFactory(factory, (byte)0);
    }
}
