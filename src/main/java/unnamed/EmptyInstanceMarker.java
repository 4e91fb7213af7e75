/*
 * Exposes one shared instance through the INSTANCE constant.
 */
package unnamed;

// Stateless singleton.
public final class EmptyInstanceMarker {
    public static final EmptyInstanceMarker INSTANCE = new EmptyInstanceMarker();
}
