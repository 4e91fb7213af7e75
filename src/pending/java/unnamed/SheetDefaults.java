/*
 * Static default styling for a sheet: a top-rounded corner shape, a content color, two gaps and a
 * stroke width, all set once at class load.
 */
package unnamed;

public abstract class SheetDefaults {
    public static final ShapeKey topCornerShape;
    public static final float gapSmall;
    public static final float gapLarge;
    public static final float strokeWidth;
    public static final ColorKey contentColor;

    static {
        ColorKey it12 = ColorKey.SurfaceContainerLow;
        topCornerShape = ShapeKey.CornerExtraLargeTop;
        contentColor = ColorKey.OnSurfaceVariant;
        gapSmall = 4f;
        gapLarge = 32f;
        strokeWidth = 1f;
    }
}
