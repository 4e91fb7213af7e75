/*
 * Exposes one CachingNodeFactory, created once when the class loads, through getDefault.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final CachingNodeFactory DEFAULT = new CachingNodeFactory(new DefaultValueProvider((byte) 20), (byte) 1);

    public static final CachingNodeFactory getDefault() {
        return DEFAULT;
    }
}
