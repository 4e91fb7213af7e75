/*
 * Acts as a MediaPeriod before the real one exists, then delegates to the period that createPeriod
 * obtains from periodFactory. Until then it records the callback, a pending seek and a cancel
 * request, and createPeriod replays them onto the new period. Most other calls forward straight to
 * mediaPeriod and so need createPeriod to have run first. Callbacks from the inner period are
 * re-reported with this wrapper as the source.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {

    public final PendingItem mediaPeriodId;
    public MediaPeriodCallback callback;
    public final InputConnectionRefs allocator;
    public final long preparePositionUs;
    /**
     * Must be set before createPeriod, which dereferences it; maybeThrowPrepareError also uses it
     * while no period exists.
     */
    public MediaSourceBase periodFactory;
    /**
     * Null until createPeriod runs; isLoading, continueLoading, cancelLoading, prepare and
     * maybeThrowPrepareError check for null, while the other forwarding methods dereference it
     * directly.
     */
    public MediaPeriod mediaPeriod;
    public boolean canceled;
    public long pendingSeekUs;

    public DeferredMediaPeriod(PendingItem mediaPeriodId, InputConnectionRefs allocator, long preparePositionUs) {
        this.mediaPeriodId = mediaPeriodId;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        // -9223372036854775807 marks "no pending seek" throughout this class.
        pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                                   SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long mediaWindowStartTimeUs = pendingSeekUs;

        // A pending seek only replaces the requested position when it equals the prepare position.
        boolean seekToStartPosition = mediaWindowStartTimeUs != -9223372036854775807L
                && positionUs == preparePositionUs;
        if (seekToStartPosition) {
            positionUs = mediaWindowStartTimeUs;
        }
        // The pending seek is used at most once: with preparePositionUs 0, pendingSeekUs 5000 and
        // positionUs 0, tracks are selected at 5000, and any later call uses its own position.
        pendingSeekUs = -9223372036854775807L;

        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public final void cancelLoading() {
        // Recorded so createPeriod can cancel a period created after this call.
        canceled = true;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.cancelLoading();
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        TimedSource mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, NonNegativeRange seekParameters) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void maybeThrowPrepareError() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        // While no period exists, onIdle is called on the factory instead, if one is set.
        MediaSourceBase validatedMediaSource = periodFactory;
        if (validatedMediaSource != null) {
            validatedMediaSource.onIdle();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public final boolean isLoading() {
        TimedSource mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(TimedSource source) {
        MediaPeriodCallback callback = this.callback;
        String tag = AudioUtil.TAG;
        // The wrapper, not the inner source, is reported, so the callback only ever sees this
        // object.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.readDiscontinuity();
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // The callback is kept even without a period; createPeriod calls prepare later whenever a
        // callback is present.
        this.callback = callback;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            long j3 = this.pendingSeekUs;
            mediaPeriod.prepare(this, j3 == -9223372036854775807L ? preparePositionUs : j3);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriodId) {
        MediaPeriodCallback callback = this.callback;
        String tag = AudioUtil.TAG;
        callback.onPrepared(this);
    }

    public final void createPeriod(PendingItem pendingItem) {
        long startPositionUs = pendingSeekUs;
        if (startPositionUs == -9223372036854775807L) {
            startPositionUs = this.preparePositionUs;
        }
        MediaSourceBase factory = periodFactory;
        // getClass is a null check, so createPeriod throws if periodFactory was never set.
        factory.getClass();
        MediaPeriod preparedMediaPeriod = mediaPeriod = factory.createPeriod(pendingItem, allocator, startPositionUs);
        // Replays an earlier cancelLoading onto the new period.
        if (canceled) {
            preparedMediaPeriod.cancelLoading();
        }
        // Replays an earlier prepare, using the same start position chosen above.
        if (callback != null) {
            mediaPeriod.prepare(this, startPositionUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        TimedSource timedSource = mediaPeriod;
        return timedSource != null && timedSource.continueLoading(loadingInfo);
    }

    @Override
    public final long getNextLoadPositionUs() {
        TimedSource mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        TimedSource mediaPeriod = this.mediaPeriod;
        String tag = AudioUtil.TAG;
        mediaPeriod.reevaluateBuffer(positionUs);
    }
}
