package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits lifecycle telemetry as Sentry events and remembers the first span
 * name that was marked active.
 */
public final class Telemetry {

    public static final Telemetry INSTANCE = new Telemetry();

    /** Start reference taken from the monotonic clock when this class loads. */
    public static final TimeMark startTime;

    /** The first span name marked active, or {@code null} until one is set. */
    public static final AtomicReference<String> activeName;

    static {
        // The clock is read once at class load, so elapsed_ms counts from first use of this class.
        long reading = MonotonicClock.read();
        startTime = new TimeMark(reading);
        activeName = new AtomicReference<String>(null);
    }

    /**
     * Emits a single event carrying the {@code "elapsed_ms"} offset from
     * {@link #startTime} and the current thread name.
     */
    public static void recordEvent(Telemetry telemetry, String message) {
        final io.sentry.f event = new io.sentry.f();
        event.d = message;
        event.g = "telemetry";
        event.i = io.sentry.v5.INFO;
        // Offset is measured from startTime, converted to milliseconds.
        event.f(DurationUnits.toMillis(TimeMark.elapsedNow(startTime.reading)), "elapsed_ms");
        event.f(Thread.currentThread().getName(), "thread");
        io.sentry.t4.d().h(event);
    }

    /**
     * Marks {@code name} as the active span if none is set yet and reports it;
     * otherwise does nothing.
     *
     * @param name the active span name
     */
    public static void markActive(String name) {
        do {
            // compareAndSet lets only the first caller win; only the winner reports the name.
            if (activeName.compareAndSet(null, name)) {
                io.sentry.t4.d().u(new ScopeNameCallback(name, (byte) 0));
                return;
            }
        } while (activeName.get() == null);
    }

    /**
     * Marks the Activity lifecycle phase as active and records an
     * {@code Activity.onCreate()} event.
     */
    public final void onActivityCreated(String activityName) {
        // Marking happens before recording, so the first activity created keeps the active name.
        markActive("activity:".concat(activityName));
        recordEvent(this, "Activity.onCreate()");
    }
}
