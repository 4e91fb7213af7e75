/*
 * Wraps a child media source and exposes a placeholder or initial timeline until the child reports
 * a real one. Until then, period creation is deferred: a DeferredMediaPeriod is held as
 * pendingPeriod and created only once setTimeline has resolved its real period uid and start
 * position. createPeriod maps the placeholder period uid to the real one, and setToExoPlayerOnce
 * maps it back. window and period are reused scratch objects.
 */
package unnamed;

import android.util.Pair;

public final class LazyMediaSource extends DelegatingMediaSource {
    public final boolean canPreload;
    public final TimelineWindow window;
    public final TimelinePeriod period;
    public DeferredMediaPeriod pendingPeriod;
    public boolean prepareRequested;
    /**
     * Set once any timeline other than the constructor's placeholder has been assigned. Once set,
     * later wraps keep the current window and period uids.
     */
    public boolean timelineSet;
    public WrappedTimeline timeline;
    /**
     * True only between the child's first timeline report and release.
     */
    public boolean timelineReady;

    public LazyMediaSource(MediaSourceBase source, boolean allowPreload) {
        super(source);
        // Preloading is possible only when allowed and the source reports a single window.
        this.canPreload = allowPreload && source.isSingleWindow();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        MediaTimeline initialTimeline = source.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new WrappedTimeline(initialTimeline, null, null);
            this.timelineSet = true;
            return;
        }
        MediaItemInfo mediaItem = source.getMediaItem();
        this.timeline = new WrappedTimeline(new PlaceholderTimeline(mediaItem), TimelineWindow.PLACEHOLDER_UID, WrappedTimeline.PLACEHOLDER_PERIOD_UID);
    }

    @Override
    public final void prepareSourceInternal() {
        // When preloading is possible, child preparation waits for the first createPeriod.
        if (!this.canPreload) {
            this.prepareRequested = true;
            prepareChildSource();
        }
    }

    @Override
    public final DeferredMediaPeriod createPeriod(PendingItem id, InputConnectionRefs allocator, long startPositionUs) {
        DeferredMediaPeriod deferredMediaPeriod = new DeferredMediaPeriod(id, allocator, startPositionUs);
        MediaSourceBase source = this.mediaSource;
        MiscUtils2.checkStateFlag(deferredMediaPeriod.periodFactory == null);
        deferredMediaPeriod.periodFactory = source;
        // Once the timeline is ready, a placeholder period uid is swapped for the real one and the
        // period is created at once. Otherwise it becomes the pending period, replacing any
        // earlier one, and the child is prepared at most once per preparation.
        if (this.timelineReady) {
            Object uid = id.periodUid;
            if (this.timeline.periodUid != null && uid.equals(WrappedTimeline.PLACEHOLDER_PERIOD_UID)) {
                uid = this.timeline.periodUid;
            }
            deferredMediaPeriod.createPeriod(id.withPeriodUid(uid));
        } else {
            this.pendingPeriod = deferredMediaPeriod;
            if (!this.prepareRequested) {
                this.prepareRequested = true;
                prepareChildSource();
            }
        }
        return deferredMediaPeriod;
    }

    /**
     * Requires a non-null pendingPeriod. Returns false when its uid is not in the timeline.
     * Otherwise the seek position is clamped below the period's duration unless the duration
     * equals the compared sentinel. For example, a duration of 5000 and a position of 7000 give
     * 4999; a duration of 0 gives 0.
     */
    public final boolean updatePendingPosition(long positionUs) {
        DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
        int periodIndex = this.timeline.indexOfPeriod(deferredMediaPeriod.mediaPeriodId.periodUid);
        if (periodIndex == -1) {
            return false;
        }
        this.timeline.getPeriod(periodIndex, this.period, false);
        long durationUs = this.period.durationUs;
        long seekUs = (durationUs == -9223372036854775807L || positionUs < durationUs) ? positionUs : Math.max(0L, durationUs - 1);
        deferredMediaPeriod.pendingSeekUs = seekUs;
        return true;
    }

    @Override
    public final void releasePeriod(PlaybackPeriod period) {
        DeferredMediaPeriod deferredMediaPeriod = (DeferredMediaPeriod) period;
        if (deferredMediaPeriod.mediaPeriod != null) {
            MediaSourceBase mediaSourceBase = deferredMediaPeriod.periodFactory;
            mediaSourceBase.getClass();
            mediaSourceBase.releasePeriod(deferredMediaPeriod.mediaPeriod);
        }
        // The pending reference is cleared only when it is this exact period.
        if (period == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // These flags are reset before the superclass release, so the next preparation waits for a
        // new timeline report; timeline and timelineSet are kept.
        this.timelineReady = false;
        this.prepareRequested = false;
        super.releaseSourceInternal();
    }

    @Override
    public final void setPlaylistInfo(MediaItemInfo mediaItem) {
        ItemOverrideTimeline overridden;
        if (this.timelineSet) {
            WrappedTimeline current = this.timeline;
            MediaTimeline inner = current.inner;
            // An earlier override is unwrapped first, so overrides replace each other instead of
            // stacking.
            if (inner instanceof ItemOverrideTimeline) {
                inner = ((ItemOverrideTimeline) inner).source;
            }
            overridden = new ItemOverrideTimeline(inner, mediaItem);
            this.timeline = new WrappedTimeline(overridden, current.windowUid, current.periodUid);
        } else {
            this.timeline = new WrappedTimeline(new PlaceholderTimeline(mediaItem), TimelineWindow.PLACEHOLDER_UID, WrappedTimeline.PLACEHOLDER_PERIOD_UID);
        }
        this.mediaSource.setPlaylistInfo(mediaItem);
    }

    @Override
    public final PendingItem setToExoPlayerOnce(PendingItem id) {
        Object uid = id.periodUid;
        Object replacedUid = this.timeline.periodUid;
        // This reverses the createPeriod mapping: the real period uid goes back to the placeholder
        // uid.
        if (replacedUid != null && replacedUid.equals(uid)) {
            uid = WrappedTimeline.PLACEHOLDER_PERIOD_UID;
        }
        return id.withPeriodUid(uid);
    }

    @Override
    public final void setTimeline(MediaTimeline newTimeline) {
        PendingItem idToCreate;
        // Later reports keep the established uids and re-clamp the pending seek position against
        // the new durations.
        if (this.timelineReady) {
            WrappedTimeline current = this.timeline;
            this.timeline = new WrappedTimeline(newTimeline, current.windowUid, current.periodUid);
            DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
            if (deferredMediaPeriod != null) {
                updatePendingPosition(deferredMediaPeriod.pendingSeekUs);
            }
            idToCreate = null;
        } else if (newTimeline.isEmpty()) {
            WrappedTimeline wrapped;
            if (this.timelineSet) {
                WrappedTimeline current = this.timeline;
                wrapped = new WrappedTimeline(newTimeline, current.windowUid, current.periodUid);
            } else {
                wrapped = new WrappedTimeline(newTimeline, TimelineWindow.PLACEHOLDER_UID, WrappedTimeline.PLACEHOLDER_PERIOD_UID);
            }
            this.timeline = wrapped;
            idToCreate = null;
        } else {
            TimelineWindow window = this.window;
            newTimeline.getWindow(0, window);
            // The default position and uid are copied before the shared window object is
            // overwritten by the next getWindow call.
            long defaultPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
            TimelinePeriod period = this.period;
            long startPositionUs;
            if (deferredMediaPeriod != null) {
                long preparePositionUs = deferredMediaPeriod.preparePositionUs;
                this.timeline.getPeriodByUid(deferredMediaPeriod.mediaPeriodId.periodUid, period);
                startPositionUs = period.positionInWindowUs + preparePositionUs;
                this.timeline.getWindow(0, window, 0L);
                // A prepare position equal to the old window's default means no explicit position
                // was asked for, so the new timeline's default is used. For example, if the old
                // default is 0 and the period sits at 0 with prepare position 0, a new default of
                // 30,000,000 is used.
                if (startPositionUs == window.defaultPositionUs) {
                    startPositionUs = defaultPositionUs;
                }
            } else {
                startPositionUs = defaultPositionUs;
            }
            Pair position = newTimeline.getPeriodPositionUs(window, period, 0, startPositionUs);
            Object periodUid = position.first;
            long periodPositionUs = (Long) position.second;
            WrappedTimeline wrapped;
            if (this.timelineSet) {
                WrappedTimeline current = this.timeline;
                wrapped = new WrappedTimeline(newTimeline, current.windowUid, current.periodUid);
            } else {
                // Without an earlier timeline, the resolved window and period uids become the
                // mapping targets for the placeholders.
                wrapped = new WrappedTimeline(newTimeline, windowUid, periodUid);
            }
            this.timeline = wrapped;
            DeferredMediaPeriod pending = this.pendingPeriod;
            if (pending != null && updatePendingPosition(periodPositionUs)) {
                PendingItem pendingId = pending.mediaPeriodId;
                Object pendingUid = pendingId.periodUid;
                idToCreate = pendingId.withPeriodUid(this.timeline.periodUid != null && pendingUid.equals(WrappedTimeline.PLACEHOLDER_PERIOD_UID) ? this.timeline.periodUid : pendingUid);
            } else {
                idToCreate = null;
            }
        }
        this.timelineSet = true;
        this.timelineReady = true;
        // The timeline is published before the pending period is created from it.
        refreshSourceInfo(this.timeline);
        if (idToCreate != null) {
            DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
            deferredMediaPeriod.getClass();
            deferredMediaPeriod.createPeriod(idToCreate);
        }
    }
}
