/*
 * Stores one event's origin, name, parameters, two flags and optional times; when the queued task
 * executes, it fills in missing times and passes everything to the owning sender's
 * MeasurementService.
 */
package unnamed;

import android.os.Bundle;

/**
 * Queued task that logs one event through the owner's MeasurementService.
 */
public final class EventReport extends QueuedTask {
    /**
     * When null, execute uses wallTime instead.
     */
    public final Long timestampMillis;
    /**
     * When null, execute uses elapsedTime instead.
     */
    public final Long elapsedMillis;

    public final String origin;

    public final String eventName;

    public final Bundle params;

    public final boolean dispatchNow;

    public final boolean useService;

    public final FirebaseEventSender owner;

    /**
     * The first Long becomes timestampMillis and the second elapsedMillis; either may be null.
     */
    public EventReport(FirebaseEventSender firebaseEventSender, Long l, Long l2, String origin,
                       String eventName, Bundle params, boolean dispatchNow, boolean useService) {
        this.timestampMillis = l;
        this.elapsedMillis = l2;
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.dispatchNow = dispatchNow;
        this.useService = useService;
        this.owner = firebaseEventSender;
        super(firebaseEventSender, true);
    }

    @Override
    public final void execute() {
        Long l = this.timestampMillis;
        // A missing timestamp falls back to wallTime.
        long timestampMillis = l == null ? wallTime : l;
        Long l2 = this.elapsedMillis;
        // Falls back to elapsedTime, just as the timestamp falls back to wallTime.
        long elapsedMillis = l2 == null ? elapsedTime : l2;
        MeasurementService service = this.owner.service;
        // The owner's service must already be set when the task runs.
        Flags2.checkNotNull(service);
        // Both resolved times follow the two flags, timestamp first.
        service.logEventWithElapsedTime(this.origin, this.eventName, this.params, this.dispatchNow,
                this.useService, timestampMillis, elapsedMillis);
    }
}
