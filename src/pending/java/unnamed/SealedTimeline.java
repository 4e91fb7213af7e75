/*
 * Forwarding timeline that marks every period and window it fills as a placeholder. Each getter
 * first lets the wrapped timeline populate the passed object, then sets isPlaceholder to true and
 * returns that same object, so callers see their own instance modified.
 */
package unnamed;

public final class SealedTimeline extends ForwardingTimeline {
    public SealedTimeline(final Timeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelinePeriod getPeriod(final int periodIndex, final TimelinePeriod timelinePeriod, final boolean populate) {
        super.getPeriod(periodIndex, timelinePeriod, populate);
        timelinePeriod.isPlaceholder = true;
        return timelinePeriod;
    }

    @Override
    public final TimelineWindow getWindow(final int windowIndex, final TimelineWindow timelineWindow, final long positionOffset) {
        super.getWindow(windowIndex, timelineWindow, positionOffset);
        timelineWindow.isPlaceholder = true;
        return timelineWindow;
    }
}
