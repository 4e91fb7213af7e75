/*
 * Picks once, at class load, the one clock the whole program shares: a nanosecond clock if
 * SystemClock.elapsedRealtimeNanos can be called, otherwise a millisecond clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockHolder {

    public static final ComposeHelpers2 clock;

    static {
        ComposeHelpers2 selectedClock;
        try {
            // This probe call only tests whether the method is available; its return value is
            // discarded.
            SystemClock.elapsedRealtimeNanos();
            selectedClock = new ElapsedNanosClock();
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            selectedClock = new ElapsedMillisClock();
        }
        clock = selectedClock;
    }
}
