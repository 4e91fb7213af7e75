/*
 * Adapts a ListScrollState to LazySemanticState: viewport size, estimated scroll positions and
 * offsets, a pair of counts for collection info, and scrolling to an index. Positions are
 * estimates in which each item before the first visible one counts as 500 units. The item count
 * comes from a value derived from the state by ItemCountCalculator, so getScrollVector reads its
 * current value on each call.
 */
package unnamed;

import kotlin.Unit;

public final class ScrollPositionState implements LazySemanticState {
    public final DerivedValue lazyVector$delegate;
    public final boolean reverseLayout;
    public final ListScrollState state;

    public ScrollPositionState(ListScrollState state, boolean reverseLayout) {
        this.state = state;
        this.reverseLayout = reverseLayout;
        this.lazyVector$delegate = RememberHelper.derivedOf(new ItemCountCalculator(state, (byte) 0));
    }

    // The viewport size is packed into a long: width in the high 32 bits, height in the low 32 bits.
    @Override // unnamed.LazySemanticState
    public final int getViewportSize() {
        // A vertical list takes the low 32 bits (height), any other orientation the high 32 bits
        // (width); for 1080 by 1920, packed as 1080<<32 | 1920, vertical gives 1920 and horizontal
        // gives 1080.
        return (int) (this.state.layoutInfo().orientation == Config2.Vertical ? this.state.layoutInfo().viewportSize() & 4294967295L : this.state.layoutInfo().viewportSize() >> 32);
    }

    // Estimates the scroll offset, counting every item before the first visible one as 500.
    @Override // unnamed.LazySemanticState
    public final float getCurrentPosition() {
        ListScrollState listState = this.state;
        // For example, first visible index 3 with offset 40 gives 3*500+40 = 1540.
        return ((IntStateValue) listState.scrollPosition.indexState).getIntValue() * 500 + ((IntStateValue) listState.scrollPosition.offsetState).getIntValue();
    }

    @Override // unnamed.LazySemanticState
    public final int getMaxOffset() {
        ListScrollState listState = this.state;
        // The start offset is negated and the after-content padding added; a start offset of -16
        // and padding of 24 give 40.
        return (-listState.layoutInfo().viewportStartOffset) + listState.layoutInfo().afterContentPadding;
    }

    @Override // unnamed.LazySemanticState
    public final float getPositionWithOffset() {
        ListScrollState listState = this.state;
        int firstVisibleItemIndex = ((IntStateValue) listState.scrollPosition.indexState).getIntValue();
        int firstVisibleItemScrollOffset = ((IntStateValue) listState.scrollPosition.offsetState).getIntValue();
        // While the list can still scroll forward, 100 is added to the estimate: index 2 with
        // offset 10 gives 1110 instead of 1010.
        if (listState.canScrollForward()) {
            return firstVisibleItemIndex * 500 + firstVisibleItemScrollOffset + 100.0F;
        }
        return firstVisibleItemIndex * 500 + firstVisibleItemScrollOffset;
    }

    @Override // unnamed.LazySemanticState
    public final GridCollectionInfo getScrollVector() {
        int intValue;
        // With reverse layout the count comes first and 1 second, otherwise the reverse order; a
        // count of 7 gives (7, 1) or (1, 7).
        if (this.reverseLayout) {
            intValue = ((Number) this.lazyVector$delegate.getValue()).intValue();
            return new GridCollectionInfo(intValue, 1);
        }
        intValue = 1;
        return new GridCollectionInfo(intValue, ((Number) this.lazyVector$delegate.getValue()).intValue());
    }

    @Override // unnamed.LazySemanticState
    public final java.lang.Object scrollTo(int index, ScrollContinuation continuation) {
        java.lang.Object result = ListScrollState.scrollToItem(this.state, index, continuation);
        // A suspended marker is passed straight up so the caller suspends too; any finished result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
