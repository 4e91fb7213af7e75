/*
 * Holds one shared CachingNodeFactory that wraps a LayoutNodeFactory, built once at class load.
 */
package unnamed;

public abstract class NodeFactories {

    public static final CachingNodeFactory factory = new CachingNodeFactory(new LayoutNodeFactory((byte) 26), (byte) 1);
}
