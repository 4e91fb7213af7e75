/*
 * Nested-scroll connection tied to a DragState. Before a scroll of source 1 goes elsewhere, it
 * feeds a clamped part of the main-axis delta to the state's scroller whenever the offset fraction
 * is not zero, and reports what was used. A post-scroll of source 2 with leftover main-axis delta
 * throws CancellationException, and post-fling returns a copy of available. Offsets and velocities
 * travel as packed longs, x in the upper 32 bits and y in the lower, each holding a float's raw
 * bits.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NestedScrollHandler implements NestedScrollConnection {
    public final DragState scrollState;
    public final Config2 orientation;
    public final LayoutDirection layoutDirection;

    public NestedScrollHandler(DragState scrollState, Config2 orientation, LayoutDirection layoutDirection) {
        this.scrollState = scrollState;
        this.orientation = orientation;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long onPreScroll(int source, long available) {

        if (source == 1) {
            var d = scrollState.position;
            var k = scrollState.scroller;
            if (Math.abs(((FloatState) d.offsetFraction).getFloatValue()) > 1e-6f) {
                // Only the main-axis component is read: the upper half for Horizontal and the
                // lower half otherwise.
                if (Math.abs(Float.intBitsToFloat((int) (orientation == Config2.Horizontal ? (available >> 32) : available & 0xFFFFFFFF))) > 0f) {
                    PageLayout layout = scrollState.layoutInfo();
                    float f5 = layout.width + layout.height;
                    float centerY = scrollState.pageSpan() * ((FloatState) d.offsetFraction).getFloatValue();

                    // The allowed range runs from centerY to centerY shifted by width plus height
                    // against the fraction's sign. For example, pageSpan 400 and fraction 0.25
                    // give centerY 100; with width + height at 600 the other end is -500, so the
                    // range is -500..100 and a delta of 250 clamps to 100.
                    float f7 = centerY + (-Math.signum(((FloatState) d.offsetFraction).getFloatValue()) * f5);
                    float minEndY = centerY;
                    float maxEndY = f7;
                    if (((FloatState) d.offsetFraction).getFloatValue() > 0f) {
                        minEndY = f7;
                        maxEndY = centerY;
                    }

                    float delta = Float.intBitsToFloat((int) (orientation == Config2.Horizontal ? (available >> 32) : available & 0xFFFFFFFF));
                    float clickY = RangeUtils.coerceIn(delta, minEndY, maxEndY);

                    float endY;

                    // In a right-to-left row the delta goes to the scroller as it is. Otherwise it
                    // is negated going in and the result is negated coming back.
                    if (orientation == Config2.Horizontal && layoutDirection == LayoutDirection.Rtl) { // Row, rtl
                        endY = k.dispatchRawDelta(clickY);
                    } else {
                        endY = -k.dispatchRawDelta(-clickY);
                    }

                    // The cross axis reports its full available component as consumed.
                    float consumedX = orientation == Config2.Horizontal ?
                        endY :
                        Float.intBitsToFloat((int) (available >> 32));

                    float yDelta = orientation == Config2.Vertical ?
                        endY :
                        Float.intBitsToFloat((int) (available & 0xFFFFFFFF));

                    return (long) Float.floatToRawIntBits(consumedX) << 32 | Float.floatToRawIntBits(yDelta) & 0xFFFFFFFFL;
                }
            }
        }
        return 0L;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        if(source == 2) {
            float f = Float.intBitsToFloat((int) (orientation == Config2.Horizontal ? (available >> 32) : available & 0xFFFFFFFF));
            if (f != 0.0f) throw new CancellationException("Scroll cancelled");
        }

        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        long len = orientation == Config2.Vertical ?
            Velocity.copy(available, 0f, 0f, 2) :
            Velocity.copy(available, 0f, 0f, 1);

        return Velocity.box(len);
    }
}
