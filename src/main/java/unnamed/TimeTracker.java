package unnamed;

public final class TimeTracker {
    public long startTime;
    public long endTime;
    public float peakLevel;

    public TimeTracker() {
        super();
        // -Float.MAX_VALUE, so any finite level recorded is higher.
        peakLevel = -3.4028235E38F;
        startTime = -9223372036854775807L;
        endTime = startTime;
    }

    // Leaves every field at its zero value
    public TimeTracker(int unused) {
    }
}
