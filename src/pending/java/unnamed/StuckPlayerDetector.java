/*
 * Detects a player that keeps playing while its position stays at or past the end of the current
 * window or period. Each check reads the timeline, position and duration. When stuck, the first
 * call records where and when and schedules message 3 after thresholdMs. Later calls for the same
 * item report an ExoPlaybackException wrapping StuckPlayerException once the threshold has passed.
 * Otherwise it cancels message 3, clears tracking and, while playing with a known duration,
 * schedules message 3 for when the end should be reached.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerDetector {
    /**
     * Set while a stuck episode is being timed; the next three fields identify its item and
     * trackingStartMs holds its start.
     */
    public boolean isTracking;
    public Object lastPeriodUid;
    public int lastPeriodIndex;
    public int lastWindowIndex;
    public long trackingStartMs;
    public final PlayerInfo playerInfo;
    /**
     * Serves both as the stuck time required before reporting and as the delay of the message
     * scheduled when tracking starts.
     */
    public final int thresholdMs;

    public StuckPlayerDetector(PlayerInfo playerInfo, int thresholdMs) {
        super();
        this.playerInfo = playerInfo;
        this.thresholdMs = thresholdMs;
    }

    public final void check() {
        PlayerInfo wrapper = this.playerInfo;

        Period period = wrapper.period;

        PlaybackHandler handler = wrapper.handler;

        Player player = wrapper.player;

        Timeline timeline = player.getCurrentTimeline();
        Object periodUid;
        // An empty timeline yields no period uid, so only the window branch can supply a duration.
        if (timeline.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = timeline.getUidOfPeriod(player.getCurrentPeriodUidIndex());
        }
        int currentWindowIndex = player.getCurrentWindowIndex();
        int currentPeriodIndex = player.getCurrentPeriodIndex();
        long currentPositionMs = player.getCurrentPosition();
        // Sentinel for an unknown duration; both tests against it below skip detection and
        // scheduling.
        long windowDurationMs = -9223372036854775807L;

        // With a period but window index -1, position and duration come from the period. Position
        // 12000 ms with positionInWindowUs 2000000 gives 10000 ms.
        if (periodUid != null && currentWindowIndex == -1) {
            timeline.getPeriodByUid(periodUid, period);
            long positionInWindowUs = period.positionInWindowUs;
            currentPositionMs -= AudioUtil.usToMs(positionInWindowUs);
            windowDurationMs = AudioUtil.usToMs(period.durationUs);
        } else if (currentWindowIndex != -1) {

            windowDurationMs = player.getWindowDurationMs();
        }
        boolean isPlaying = player.isPlaying();
        if (isPlaying && windowDurationMs != -9223372036854775807L && currentPositionMs >= windowDurationMs) {

            Clock clock = wrapper.clock;
            clock.getClass();
            long nowMs = SystemClock.elapsedRealtime();
            // Still at the same position since tracking began: report once the threshold has passed
            if (this.isTracking && Objects.equals(periodUid, this.lastPeriodUid) && currentWindowIndex == this.lastWindowIndex && currentPeriodIndex == this.lastPeriodIndex) {
                // Tracking is not cleared after reporting, so each further check past the
                // threshold reports again.
                if (nowMs - this.trackingStartMs >= (long) this.thresholdMs) {
                    SurfaceCallbackAdapter surface = wrapper.surface;
                    StuckPlayerException cause = new StuckPlayerException(3, this.thresholdMs);
                    ExoPlaybackException error = new ExoPlaybackException(2, (Throwable) cause, 1003);
                    surface.renderer.reportError(error);
                }
            } else {

                this.isTracking = true;
                this.trackingStartMs = nowMs;
                this.lastPeriodUid = periodUid;
                this.lastWindowIndex = currentWindowIndex;
                this.lastPeriodIndex = currentPeriodIndex;
                // Cancelling first leaves at most one pending message 3.
                handler.cancelMessages(3);
                handler.messageHandler.sendEmptyMessageDelayed(3, (long) this.thresholdMs);
            }
        } else {

            handler.cancelMessages(3);
            if (isPlaying && windowDurationMs != -9223372036854775807L) {
                player.refreshTimeline();
                PlaybackParameters playbackParams = player.playbackParams.parameters;

                // Time left to the end, scaled by speed and rounded up: duration 10000, position
                // 4000 and speed 2 give 3000 ms.
                int delayMs = (int) Math.ceil((windowDurationMs - currentPositionMs) / playbackParams.speed);
                handler.messageHandler.sendEmptyMessageDelayed(3, (long) delayMs);
            }
            // Clearing tracking makes the next stuck state restart its timing.
            this.isTracking = false;
        }
    }
}
