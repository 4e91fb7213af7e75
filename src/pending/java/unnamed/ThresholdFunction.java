/*
 * Maps a float through state.mapper and, before returning the result, publishes whether it is
 * positive or negative into the two state flags.
 */
package unnamed;

public final class ThresholdFunction implements FloatFunction {

    public final ThresholdState state;

    public ThresholdFunction(ThresholdState state) {
        this.state = state;
    }

    @Override
    public final float apply(float f) {
        if (Float.isNaN(f)) {
            // NaN returns 0 without calling the mapper or touching either flag.
            return 0.0f;
        }

        Object mapped = state.mapper.invoke(f);
        float v = ((Number) mapped).floatValue();

        // publish the sign of the mapped value
        state.isPositive.setValue(Boolean.valueOf(v > 0.0f));
        // Zero, including -0.0, sets both flags false; for example, -2.5 sets only isNegative.
        state.isNegative.setValue(Boolean.valueOf(v < 0.0f));

        return v;
    }
}
