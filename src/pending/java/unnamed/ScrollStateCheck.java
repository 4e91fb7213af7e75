/*
 * Reports scrollability for an attached scroll state: true when its offset or maximum is positive,
 * or when a pending scroll's layout is scrollable. It is false whenever the state is detached.
 */
package unnamed;

public final class ScrollStateCheck extends ScrollCheckBase {
    public final ScrollState scrollState;

    public ScrollStateCheck(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final boolean canScroll() {
        ScrollState scrollState = this.scrollState;
        if (scrollState.isAttached() && (scrollState.getValue() > 0 || scrollState.getMaxValue() > 0 || (scrollState.hasPendingScroll() && scrollState.getPendingLayout().isScrollable()))) {
            return true;
        }
        return false;
    }
}
