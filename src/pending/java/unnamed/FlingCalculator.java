/*
 * Turns a fling velocity into a FlingInfo by scaling a spline-derived deceleration with friction
 * and a density-based coefficient computed once at construction.
 */
package unnamed;

public final class FlingCalculator {
    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(final float friction, Config3 densitySource) {
        this.friction = friction;
        final float density = densitySource.getDensity();
        final float rate = FlingDefaults.decelerationRate;
        // Scales screen density by fixed factors, e.g. density 2 gives 2 * 386.0878 * 160 * 0.84,
        // about 103780.4.
        this.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo flingInfo(final float velocity) {
        final float[] samples = FlingSpline.samples;
        final float scale = this.friction * this.physicalCoefficient;
        final double deceleration = FlingSpline.deceleration(velocity, scale);
        final double rate = FlingDefaults.decelerationRate;
        // Distance is scale times exp(rate / (rate - 1) * deceleration); duration is
        // exp(deceleration / (rate - 1)) times 1000, truncated to a long.
        return new FlingInfo(velocity, (float)(scale * Math.exp(rate / (rate - 1.0) * deceleration)), (long)(Math.exp(deceleration / (rate - 1.0)) * 1000.0));
    }
}
