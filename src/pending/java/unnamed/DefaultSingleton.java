/*
 * Provides one shared, stateless DefaultMarker instance.
 */
package unnamed;

public final class DefaultSingleton implements DefaultMarker {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
