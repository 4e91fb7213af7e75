/*
 * Immutable fling description that maps elapsed time to position and velocity. It reads a
 * normalized FlingDecay curve and scales it by the distance and by the sign of the initial
 * velocity. equals and hashCode cover all three fields.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final float positionAt(long time) {
        long duration = this.duration;
        // Time is normalized by the duration. A zero or negative duration reads the curve at its
        // end (1.0). For example, duration 200 and time 50 give a fraction of 0.25.
        float fraction = duration > 0L ? (float) time / duration : 1.0F;
        return Math.signum(this.initialVelocity) * this.distance * FlingDecay.evaluate(fraction).position;
    }

    public final float velocityAt(long time) {
        long duration = this.duration;
        float velocity = FlingDecay.evaluate(duration > 0L ? (float) time / duration : 1.0F).velocity;
        // Scales the curve's velocity by distance/duration and then by 1000. For example, curve
        // velocity 1.2, distance 300 and duration 600 give 600, negated when initialVelocity is
        // negative.
        return Math.signum(this.initialVelocity) * velocity * this.distance / duration * 1000.0F;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlingInfo)) return false;
        FlingInfo other = (FlingInfo) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(this.initialVelocity, other.initialVelocity) != 0) return false;
        if (Float.compare(this.distance, other.distance) != 0) return false;
        return this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.initialVelocity) * 31;
        int a = HashHelper.combine(this.distance, i, 31);
        return Long.hashCode(this.duration) + a;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ProgramUtils.buildFloatSummary("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=");
        return ProgramUtils.appendLongAndString(this.duration, ")", builder);
    }
}
