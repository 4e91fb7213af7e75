/*
 * Time-based source that is queried by play time in nanoseconds; isFinished defaults to false.
 */
package unnamed;

public interface TickSource {
    public abstract BoundsPair stateAt(long playTimeNanos);

    public abstract long durationNanos();

    public abstract boolean isActive();

    default boolean isFinished() {
        return false;
    }
}
