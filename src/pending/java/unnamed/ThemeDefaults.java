/*
 * Constant colour roles and opacity levels, each returned unchanged by a static getter.
 */
package unnamed;

/**
 * Declared abstract so it cannot be instantiated directly; all of its members are static.
 */
public abstract class ThemeDefaults {
    /**
     * The static final floats are compile-time constants, so callers that read these fields
     * directly keep the old value until they are recompiled.
     */
    public static final float disabledOpacity = 0.1F;

    /**
     * Sits between disabledOpacity 0.1 and fullOpacity 1.0.
     */
    public static final float disabledContentOpacity = 0.38F;

    public static final float fullOpacity = 1.0F;

    public static final ColorRole primaryColor = ColorRole.Primary;

    public static final ColorRole onPrimaryColor = ColorRole.OnPrimary;

    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;

    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;

    public static ColorRole getPrimaryColor() {
        return primaryColor;
    }

    public static ColorRole getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static float getDisabledOpacity() {
        return disabledOpacity;
    }

    public static ColorRole getOnSurfaceVariantColor() {
        return onSurfaceVariantColor;
    }

    public static float getDisabledContentOpacity() {
        return disabledContentOpacity;
    }

    public static float getFullOpacity() {
        return fullOpacity;
    }

    public static ColorRole getOnPrimaryColor() {
        return onPrimaryColor;
    }
}
