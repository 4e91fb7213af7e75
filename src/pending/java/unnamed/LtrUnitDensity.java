/*
 * Fixed drawing parameters: left-to-right layout, a density built from two values of 1.0, and an
 * unspecified size.
 */
package unnamed;

public final class LtrUnitDensity implements DrawParams {
    /**
     * A shared singleton; all returned values are constants, so every caller sees the same
     * parameters.
     */
    public static final LtrUnitDensity INSTANCE = new LtrUnitDensity();
    public static final LayoutDirectionMode LAYOUT_DIRECTION = LayoutDirectionMode.Ltr;
    public static final ScaledDensity DENSITY = new ScaledDensity(1.0f, 1.0f);

    // both packed dimensions are NaN, i.e. an unspecified size
    @Override
    public final long getSize() {
        return 9205357640488583168L;
    }

    @Override
    public final DensityInfo getDensity() {
        return DENSITY;
    }

    @Override
    public final LayoutDirectionMode getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }
}
