/*
 * Runnable posted with a timestamp for one of three events: activity resume (kind 0), activity
 * pause (kind 1) or a service tracker time record (kind 2). Resume may reset the ticker's session
 * and times, then cancels any held flush task and clears foreground state and pendingReset. When
 * collection is enabled it also records the wall time and, optionally, the elapsed realtime. Pause
 * posts a FlushTask 2000 ms later and stores it in the pending logger, where a later resume can
 * remove it. Kind 2 records the timestamp in the config store and clears the tracker's scheduled
 * reference.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class LifecycleEventTask implements Runnable {
    public final long timestamp;
    public final InitGuard target;
    public final byte kind;

    /**
     * Both branches store the same values. The kind argument alone decides whether run treats the
     * event as a resume (0) or a pause (1). The ServiceTracker constructor sets kind 2.
     */
    public LifecycleEventTask(ActivityTracker tracker, long timestamp, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.timestamp = timestamp;
                Objects.requireNonNull(tracker);
                this.target = tracker;
                break;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(tracker);
                this.target = tracker;
                return;
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        long timestamp = this.timestamp;
        InitGuard target = this.target;
        switch (kind) {
            case 0: {
                ActivityTracker tracker = (ActivityTracker) target;
                Ticker ticker = tracker.ticker;
                tracker.checkThread();
                tracker.checkInitialized();
                AnalyticsCore core = (AnalyticsCore) tracker.core;
                DiagnosticLogger logger = core.logger;
                AnalyticsCore.requireLogger(logger);
                logger.debug.logValue(timestamp, "Activity resumed, time");
                FeatureFlags flags = core.featureFlags;
                // With RESET_ON_RESUME on, the session resets only if tracking is enabled or a
                // reset is pending. With it off, the session resets if tracking is enabled or the
                // foreground state is true; otherwise the block is left.
                reset: {
                    if (flags.isFlagEnabled(null, FeatureKeys.RESET_ON_RESUME)) {
                        if (flags.isTrackingEnabled() || tracker.pendingReset) {
                            ActivityTracker t = (ActivityTracker) ticker.tracker;
                            t.checkThread();
                            ((Session) ticker.session).reset();
                            // Both start and last times are set to the resume timestamp, so the
                            // new session begins at zero elapsed time.
                            ticker.startTime = timestamp;
                            ticker.lastTime = timestamp;
                        }
                    } else {
                        if (!flags.isTrackingEnabled()) {
                            SessionConfig config = core.sessionConfig;
                            AnalyticsCore.requireSessionConfig(config);
                            if (!config.foregroundState.get()) {
                                break reset;
                            }
                        }
                        ActivityTracker t1 = (ActivityTracker) ticker.tracker;
                        t1.checkThread();
                        ((Session) ticker.session).reset();
                        ticker.startTime = timestamp;
                        ticker.lastTime = timestamp;
                    }
                }
                // Cancels the delayed flush a pause may have posted, so a quick pause and resume
                // do not flush. The call is skipped when no task is held.
                BillingEventLogger pending = tracker.pendingFlush;
                ActivityTracker tracker1 = (ActivityTracker) pending.tracker;
                tracker1.checkThread();
                FlushTask flush = (FlushTask) pending.pendingTask;
                if (flush != null) {
                    tracker1.handler.removeCallbacks(flush);
                }
                SessionConfig config = ((AnalyticsCore) tracker1.core).sessionConfig;
                AnalyticsCore.requireSessionConfig(config);
                // Foreground state and pendingReset are cleared after the reset decision, which
                // read them above.
                config.foregroundState.set(false);
                tracker1.checkThread();
                tracker1.pendingReset = false;
                LoggerHolder holder = tracker.loggerHolder;
                ActivityTracker tracker2 = (ActivityTracker) holder.tracker;
                tracker2.checkThread();
                AnalyticsCore core2 = (AnalyticsCore) tracker2.core;
                boolean enabled = core2.isCollectionEnabled();
                ByteVariantHandler clock = core2.clock;
                if (enabled) {
                    clock.getClass();
                    long timeMillis = System.currentTimeMillis();
                    // Recorded only while collection is enabled. Realtime is 0 unless
                    // USE_ELAPSED_REALTIME is on.
                    long realtime = core2.featureFlags.isFlagEnabled(null, FeatureKeys.USE_ELAPSED_REALTIME) ? SystemClock.elapsedRealtime() : 0L;
                    holder.record(timeMillis, realtime);
                    return;
                }
                return;
            }
            case 1: {
                ActivityTracker tracker = (ActivityTracker) target;
                tracker.checkThread();
                tracker.checkInitialized();
                AnalyticsCore core = (AnalyticsCore) tracker.core;
                DiagnosticLogger logger = core.logger;
                AnalyticsCore.requireLogger(logger);
                EventLogger eventLogger = logger.debug;
                long time = this.timestamp;
                eventLogger.logValue(time, "Activity paused, time");
                BillingEventLogger pending = tracker.pendingFlush;
                ActivityTracker tracker2 = (ActivityTracker) pending.tracker;
                ((AnalyticsCore) tracker2.core).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The task carries both the current wall time and the pause timestamp. It is
                // stored in pendingTask so that a resume can remove it.
                FlushTask flushTask = new FlushTask(pending, currentTimeMillis, time);
                pending.pendingTask = flushTask;
                // Handler.postDelayed runs the flush 2000 ms later unless a resume removes it
                // first.
                tracker2.handler.postDelayed(flushTask, 2000L);
                // On pause the session is reset only when tracking is enabled.
                if (core.featureFlags.isTrackingEnabled()) {
                    ((Session) tracker.ticker.session).reset();
                    return;
                }
                return;
            }
            default: {
                ServiceTracker tracker = (ServiceTracker) target;
                ConfigStore store = ((AnalyticsCore) tracker.core).configStore;
                AnalyticsCore.requireConfigStore(store);
                store.recordTime(timestamp);
                // Clears the tracker's reference to this task after the time is recorded.
                tracker.scheduled = null;
                return;
            }
        }
    }

    public LifecycleEventTask(ServiceTracker tracker, long timestamp) {
        this.kind = 2;
        this.timestamp = timestamp;
        Objects.requireNonNull(tracker);
        this.target = tracker;
    }
}
