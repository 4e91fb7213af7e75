/*
 * Adapts a FloatSource to FloatMapper: transform forwards each value to the source, while combine
 * ignores both arguments and always returns 0.
 */
package unnamed;

public final class FloatDelegatingMapper implements FloatMapper {
    public final FloatSource measure;

    public FloatDelegatingMapper(FloatSource measure) {
        this.measure = measure;
    }

    @Override
    public float transform(float value) {
        return measure.transform(value);
    }

    @Override
    public float combine(float current, float contribution) {
        return 0f;
    }
}
