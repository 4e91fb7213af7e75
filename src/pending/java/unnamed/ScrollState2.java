/*
 * Scroll state that keeps the scroll offset, viewport size, content size and maximum as
 * ScrollMetrics holders. All scrolling is handed to a DefaultScrollableArea built around a
 * DeltaConsumer of this object. The forward and backward flags are derived states computed by
 * ScrollStateCheck kinds 0 and 1. Saver pairs a save lambda with a restore lambda for state
 * saving.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollState2 implements ScrollableArea {
    public static final StateSaver Saver;
    public float scrollDelta;
    public final ScrollMetrics scrollOffset;
    public final ScrollMetrics viewportSize;
    public final ScrollMetrics contentSize;
    public final MutableStateHolder activeState;
    public final InteractionEvents interactionSource;
    public final ScrollMetrics maxValue;
    public final DefaultScrollableArea scrollableState;
    public final DerivedState canScrollForwardState;
    public final DerivedState canScrollBackwardState;

    static {
        SaverLambda save = new SaverLambda((byte) 9);
        RestorerLambda restore = new RestorerLambda((byte) 28);
        Saver = new StateSaver(save, restore, (byte) 22);
    }

    /**
     * The holders are filled in before DeltaConsumer and ScrollStateCheck receive this, so they
     * already exist when those read them. For example, initial 0 gives offset 0, sizes 0 and a
     * maximum of Integer.MAX_VALUE.
     */
    public ScrollState2(int initial) {
        scrollOffset = new ScrollMetrics(initial);
        viewportSize = new ScrollMetrics(0);
        contentSize = new ScrollMetrics(0);
        activeState = CommonFactories.mutableStateOf(Boolean.FALSE);
        interactionSource = new InteractionEvents();
        maxValue = new ScrollMetrics(Integer.MAX_VALUE);
        DeltaConsumer consumer = new DeltaConsumer(this, (byte) 8);
        scrollableState = new DefaultScrollableArea(consumer);
        this.canScrollForwardState = DerivedStates.derivedStateOf(new ScrollStateCheck(this, (byte) 0));
        canScrollBackwardState = DerivedStates.derivedStateOf(new ScrollStateCheck(this, (byte) 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return scrollableState.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean) canScrollBackwardState.getValue();
    }

    @Override
    public final boolean canScrollForward() {
        return (Boolean) canScrollForwardState.getValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return scrollableState.dispatchRawDelta(delta);
    }

    @Override
    public final Object scroll(ScrollPriority priority, Function2 block, SuspendContinuation continuation) {
        Object result = scrollableState.scroll(priority, block, continuation);
        // The suspension marker is passed back unchanged so the caller suspends. A completed
        // result is replaced by Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
