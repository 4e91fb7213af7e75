/*
 * Holds fixed design values for one component: fonts, colors and the corner shape as token
 * references, plus sizes and opacities as plain floats. Disabled labels and icons pair OnSurface
 * with 0.38 opacity, and focus switches to a larger body font and a taller container.
 */
package unnamed;

public abstract class ColorSchemeTokens {
    public static final FontToken labelFont = FontToken.BodyMedium;
    public static final ColorToken labelColor = ColorToken.OnSurfaceVariant;
    public static final FontToken labelTextFont = FontToken.LabelSmall;
    public static final ShapeToken cornerShape = ShapeToken.CornerNone;
    public static final ColorToken iconColor = ColorToken.OnSurfaceVariant;
    public static final float containerHeight = 56;
    public static final float containerWidth = 88;
    public static final float disabledOpacity = 0.38f;
    public static final ColorToken surfaceColor = ColorToken.Surface;
    public static final ColorToken onSurfaceColor = ColorToken.OnSurface;
    public static final ColorToken containerColor = ColorToken.OnSurfaceVariant;
    public static final ColorToken disabledContainerColor = ColorToken.OnSurface;
    public static final float disabledLabelOpacity = 0.38f;
    public static final ColorToken disabledLabelColor = ColorToken.OnSurface;
    public static final float disabledIconOpacity = 0.38f;
    public static final ColorToken disabledIconColor = ColorToken.OnSurface;
    public static final FontToken focusLabelFont = FontToken.BodyLarge;
    public static final ColorToken focusColor = ColorToken.OnSurfaceVariant;
    /**
     * Focus raises the container height from 56 to 72, an increase of 16.
     */
    public static final float focusContainerHeight = 72;
}
