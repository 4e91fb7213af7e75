/*
 * Lays out and describes a child that scrolls along one axis, vertical when isVertical is set and
 * horizontal otherwise. measure lets the child grow without bound along that axis and clamps its
 * own size to the constraints. It writes the overflow, viewport size and content size into the
 * shared ScrollState2 and clamps the stored offset to the new overflow. Intrinsic queries forward
 * to the child, replacing the size argument with Integer.MAX_VALUE depending on the axis.
 * Semantics publish a scroll axis range for the same axis.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScrollLayoutNode extends Node implements LayoutModifierNode, SemanticsModifierNode {
    /**
     * Chooses the scroll axis for measurement, intrinsic queries and semantics.
     */
    public boolean isVertical;
    public ScrollState2 state;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        AnimationHelper.applyBaseSemantics(receiver);
        // Both callbacks are bound to this node and differ only by their byte.
        ScrollAxisRange range = new ScrollAxisRange(new ScrollAxisCallback(this, (byte) 0), new ScrollAxisCallback(this, (byte) 1));
        // Vertical scrolling sets the range under the scrollAxisRange key directly; horizontal
        // goes through applyScrollAxis.
        if (this.isVertical) {
            SemanticsKey key = SemanticsProps.scrollAxisRange;
            PropertyRef property = AnimationHelper.properties[13];
            key.getClass();
            receiver.set(key, range);
            return;
        }
        AnimationHelper.applyScrollAxis(receiver, range);
    }

    @Override
    public final int H0(androidx.compose.ui.node.f scope, Measurable measurable, int size) {
        // Passes Integer.MAX_VALUE when horizontal, otherwise the given size.
        return measurable.b(!this.isVertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        ScrollUtils.checkScrollConstraints(constraints, this.isVertical ? Config2.Vertical : Config2.Horizontal);
        // Vertical scrolling leaves height unbounded; horizontal keeps the incoming maximum
        // height.
        int maxHeight = this.isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // Measure unbounded along the scroll axis
        Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, this.isVertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int w = placeable.width;
        int maxW = Constraints.maxWidth(constraints);
        // The node's own size is the child's size clamped to the incoming maxima.
        if (w > maxW) {
            w = maxW;
        }
        int h = placeable.height;
        int maxH = Constraints.maxHeight(constraints);
        if (h > maxH) {
            h = maxH;
        }
        // The overflow is how far the content exceeds the viewport. Vertically, content 1500 high
        // under a 1000 maximum gives h = 1000 and maxOffset 500.
        int maxOffset = placeable.height - h;
        int horizontalOverflow = placeable.width - w;
        // Horizontal scrolling uses the width overflow instead.
        if (!this.isVertical) {
            maxOffset = horizontalOverflow;
        }
        ScrollState2 state = this.state;
        SizeSource limit = state.velocityLimit;
        SizeSource offset = state.scrollOffset;
        // velocityLimit receives the overflow before the offset is checked.
        limit.setValue(maxOffset);
        Snapshot snapshot = ComposeUtils.currentSnapshot();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The offset is read and clamped with this snapshot made current. The finally block
        // restores the previous snapshot and read observer even if a step throws.
        Snapshot previous = ComposeUtils.makeCurrentSnapshot(snapshot);
        try {
            // An offset of 700 against maxOffset 500 drops to 500; a smaller offset stays as it
            // is.
            if (offset.getValue() > maxOffset) {
                offset.setValue(maxOffset);
            }
        } finally {
            ComposeUtils.restoreSnapshot(snapshot, previous, readObserver);
        }
        ScrollState2 state1 = this.state;
        int viewportSize = this.isVertical ? h : w;
        // minOffset receives the viewport size and maxOffset the content size, giving 1000 and
        // 1500 in the example above.
        state1.minOffset.setValue(viewportSize);
        ScrollState2 state2 = this.state;
        int contentSize = this.isVertical ? placeable.height : placeable.width;
        state2.maxOffset.setValue(contentSize);
        // Each measure pass sets this flag back to false.
        this.state.isScrollInProgressState.setValue(Boolean.FALSE);
        // The placement block receives the overflow, this node and the placeable in order to
        // position the child.
        return MeasureScope.layout(scope, w, h, new PlacementBlock((byte) 2, maxOffset, this, placeable));
    }

    @Override
    public final int f(androidx.compose.ui.node.f scope, Measurable measurable, int size) {
        // Passes Integer.MAX_VALUE when vertical, otherwise the given size.
        return measurable.m(this.isVertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int q0(androidx.compose.ui.node.f scope, Measurable measurable, int size) {
        return measurable.w(this.isVertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int z(androidx.compose.ui.node.f scope, Measurable measurable, int size) {
        return measurable.Q(!this.isVertical ? Integer.MAX_VALUE : size);
    }
}
