/*
 * Sets $stable to 0 and reads TypeScale.BodyLarge while the class initializes.
 */
package unnamed;

public abstract class TypographyDefaults {
    public static final int $stable;

    static {
        $stable = 0;
        TypeScale bodyLarge = TypeScale.BodyLarge;
    }
}
