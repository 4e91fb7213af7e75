/*
 * Holds the default shape, Outline, and the default corner type, CornerNone, as shared constants.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final it1 defaultShape = it1.Outline;
    public static final ega defaultCornerType = ega.CornerNone;

    static {
        h5c bodyLarge = h5c.BodyLarge;
    }
}
