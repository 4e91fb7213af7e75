/*
 * Exposes a GridHolder's layout info and scroll position through ScrollAxisInfo. Scroll offsets
 * are computed, not measured: each item index counts as 500 units, plus the value of offsetState.
 * The maximum stays 100 units ahead while the grid can still scroll forward. scrollToItem hands a
 * ScrollToItemAction to the holder's scroll at default priority.
 */
package unnamed;

import kotlin.Unit;

public final class ItemPositionProvider implements ScrollAxisInfo {
    public final GridHolder host;

    public ItemPositionProvider(final GridHolder host) {
        this.host = host;
    }

    @Override
    public final int getViewportSize() {
        final GridHolder host = this.host;
        long size;
        // The viewport size is packed: width in the high 32 bits, height in the low 32 bits
        if (host.getLayoutInfo().orientation == Orientation.Vertical) {
            size = (host.getLayoutInfo().viewportSize() & 0xFFFFFFFFL);
        }
        else {
            size = (host.getLayoutInfo().viewportSize() >> 32);
        }
        return (int)size;
    }

    @Override
    public final float getScrollOffset() {
        final GridHolder host = this.host;
        // For example, index 3 and offset 40 give 3 * 500 + 40 = 1540.
        return ((SizeSource)host.scrollPosition.indexState).getIntValue() * 500 + ((SizeSource)host.scrollPosition.offsetState).getIntValue();
    }

    @Override
    public final int getContentPadding() {
        final GridHolder host = this.host;
        // Returns endOffset minus startOffset, e.g. start -20 and end 30 give 50.
        return -host.getLayoutInfo().startOffset + host.getLayoutInfo().endOffset;
    }

    @Override
    public final float getMaxScrollOffset() {
        final GridHolder host = this.host;
        final int index = ((SizeSource)host.scrollPosition.indexState).getIntValue();
        final int offset = ((SizeSource)host.scrollPosition.offsetState).getIntValue();
        float value;
        if (host.canScrollForward()) {
            // Adding 100 keeps the maximum above the current offset while more content remains, so
            // the axis still reports room to scroll; at the end both values are equal.
            value = (float)(index * 500 + offset) + 100.0f;
        }
        else {
            value = (float)(index * 500 + offset);
        }
        return value;
    }

    @Override
    public final CollectionInfo getCollectionInfo() {
        return new CollectionInfo(-1, -1);
    }

    @Override
    public final Object scrollToItem(final int index, final ScrollContinuation continuation) {
        final StateSaver saver = GridHolder.SAVER;
        final GridHolder host = this.host;
        host.getClass();
        final Object result = host.scroll(MutatePriority.Default, new ScrollToItemAction(host, index, null, (byte) 0), continuation);
        // A suspended scroll is passed up unchanged so the caller suspends too; a completed one
        // yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
