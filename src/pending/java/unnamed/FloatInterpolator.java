/*
 * Float interpolation spec. interpolate packs its three floats into a long with toBits, then hands
 * that long and the same three floats to interpolateBits. vectorize wraps this spec in an
 * EventLogger.
 */
package unnamed;

public interface FloatInterpolator extends VectorizableSpec {
    default float interpolate(float amountFromStart, float startValue, float endValue) {
        return interpolateBits(toBits(amountFromStart, startValue, endValue), amountFromStart, startValue, endValue);
    }

    float interpolateBits(long amountFromStart, float startValue, float endValue, float duration);

    long toBits(float start, float fraction, float progress);

    float fromBits(long start, float fraction, float duration, float progress);

    @Override
    default PathResolver vectorize(CallbackPair callbackPair){
        return new EventLogger(this);
    }
}
