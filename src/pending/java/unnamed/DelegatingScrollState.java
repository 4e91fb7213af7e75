/*
 * Scroll control that forwards scrolling, raw deltas and the in-progress state to a delegate. Its
 * can-scroll answers come from two derived states computed from the panel owner, not from the
 * delegate. The flags therefore follow the panel's state while the actual movement is still done
 * by the delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DelegatingScrollState implements ScrollControl {

    public final ScrollControl delegate;
    public final RangeState canScrollForward;
    public final RangeState canScrollBackward;

    public DelegatingScrollState(ScrollControl delegate, SlidingPanelState owner) {
        this.delegate = delegate;
        // The byte chooses which flag the supplier computes from owner: 0 for forward, 1 for
        // backward.
        this.canScrollForward = RememberHelper.derive(new ScrollFlagSupplier(owner,  (byte) 0));
        this.canScrollBackward = RememberHelper.derive(new ScrollFlagSupplier(owner,  (byte) 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.delegate.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean)this.canScrollBackward.getValue();
    }

    @Override
    public final boolean canScrollForward() {
        return (Boolean)this.canScrollForward.getValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.delegate.dispatchRawDelta(delta);
    }

    @Override
    public final Object scroll(MutationOwner priority, Function2 block, SuspendContinuation continuation) {
        return this.delegate.scroll(priority, block, continuation);
    }
}
