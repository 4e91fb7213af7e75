/*
 * Tracks a one-axis scroll offset and shifts it to keep a given rect in view. update stores the
 * scroll range and moves the offset only when the rect's left or top differs from the last rect
 * seen. It then clamps the offset to zero through the range and records the viewport length. Each
 * call picks the axis from config2: Vertical uses top and bottom, anything else uses left and
 * right.
 */
package unnamed;

public final class SlidingPanelState {

    public static final ListenerSpec defaultSpec = ComposeUtils.saverOf(new ActionFunction2((byte) 16), new RestoreFunction((byte) 0));
    public final FloatState offset;
    public final FloatState viewportSize;
    public final SizeSource lastLength;
    public FloatRect lastBounds;
    public long size;
    public final LazyHolder layoutState;

    public SlidingPanelState(Config2 config2, float initialOffset) {
        offset = new FloatState(initialOffset);
        viewportSize = new FloatState(0.0f);
        lastLength = new SizeSource(0);
        lastBounds = FloatRect.ZERO;
        size = TextUtils2.ZERO;

        StatePolicy spec = StatePolicy.DEFAULT;
        this.layoutState = new LazyHolder(config2, spec);
    }

    public final void update(Config2 config2, FloatRect rect, int viewportLength, int contentLength) {
        // The scroll range is content minus viewport; for example, content 500 and viewport 200
        // allow offsets 0 to 300. viewportSize stores this range, not the viewport length.
        float maxOffset = contentLength - viewportLength;
        this.viewportSize.set(maxOffset);

        float start = rect.left;
        float top = rect.top;
        FloatRect lastBounds = this.lastBounds;
        float lastStart = lastBounds.left;
        FloatState currentOffsetState = this.offset;
        // A rect with the same left and top as the last one causes no scroll, so repeated calls
        // with it only re-clamp the offset.
        if (start != lastStart || top != lastBounds.top) {
            boolean isVertical = config2 == Config2.Vertical;
            if (isVertical) {
                start = top;
            }
            float leadingEdge = isVertical ? rect.bottom : rect.right;
            float currentOffset = currentOffsetState.get();
            float viewport = viewportLength;
            float adjustedCurrentStart = currentOffset + viewport;
            // Scroll so the rect becomes visible: align its end, or its start when it lies before the viewport
            float targetOffset = leadingEdge > adjustedCurrentStart || start < currentOffset && leadingEdge - start > viewport
                    ? leadingEdge - adjustedCurrentStart
                    : start < currentOffset && leadingEdge - start <= viewport ? start - currentOffset : 0.0f;
            // Example: offset 100, viewport 200 and a rect spanning 250 to 350. Since 350 > 300,
            // the offset becomes 150 and the rect's end meets the viewport's end.
            currentOffsetState.set(currentOffsetState.get() + targetOffset);
            this.lastBounds = rect;
        }
        // The clamp runs on every call, so shrinking the content pulls the offset back within the
        // range.
        currentOffsetState.set(RangeUtils.clamp(currentOffsetState.get(), 0f, maxOffset));
        this.lastLength.set(viewportLength);
    }
}
