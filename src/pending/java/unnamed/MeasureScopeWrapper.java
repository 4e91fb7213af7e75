/*
 * Adapts a wrapped RtlAwareLayout together with a separately held LayoutDirection into a
 * ComposeScope. The unit conversions, density, font scale and isRtl are passed to the wrapped
 * object unchanged. getLayoutDirection answers from the stored field instead, so the two can
 * report directions independently. The layout method is the only one with logic of its own: it
 * clamps and range-checks the requested size before building a LayoutResult.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureScopeWrapper implements ComposeScope, RtlAwareLayout {
    public final RtlAwareLayout density;
    public final LayoutDirection layoutDirection;

    public MeasureScopeWrapper(RtlAwareLayout density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float toPxFromTextUnit(long value) {
        return density.toPxFromTextUnit(value);
    }

    @Override
    public final long intToSize(int value) {
        return density.intToSize(value);
    }

    @Override
    public final long dpToSize(float value) {
        return density.dpToSize(value);
    }

    @Override
    public final float intToDp(int value) {
        return density.intToDp(value);
    }

    @Override
    public final float toPx(float value) {
        return density.toPx(value);
    }

    @Override
    public final float fontScale() {
        return density.fontScale();
    }

    @Override
    public final boolean isRtl() {
        return density.isRtl();
    }

    @Override
    public final float toPxFromDp(float value) {
        return density.toPxFromDp(value);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        // Comes from the constructor argument, not from the wrapped object, unlike isRtl above.
        return layoutDirection;
    }

    @Override
    public final int roundSizeToPx(long value) {
        return density.roundSizeToPx(value);
    }

    @Override
    public final MeasureResult layout(int w, int h, Map alignmentLines, Function1 placementBlock, Function1 placeables) {
        int width = w;
        int height = h;
        // Negative sizes are clamped to zero first, so w = -5 becomes 0 and passes the range check
        // below.
        if (width < 0) {
            width = 0;
        }

        if (height < 0) {
            height = 0;
        }

        // A dimension fits only if it needs 24 bits or fewer: 16777215 (0xFFFFFF) passes, while
        // 16777216 sets bit 24 and reaches Assertions.fail with the clamped sizes in the message.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            StringBuilder message = new StringBuilder("Size(");
            message.append(width);
            message.append(" x ");
            message.append(height);
            message.append(") is out of range. Each dimension must be between 0 and 16777215.");
            Assertions.fail(message.toString());
        }

        // The placement block and alignment lines go into the result as given; only the two sizes
        // are adjusted.
        return new LayoutResult(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final int roundDpToPx(float value) {
        return density.roundDpToPx(value);
    }

    @Override
    public final long dpToSizeLong(float value) {
        return density.dpToSizeLong(value);
    }

    @Override
    public final long sizeToDpLong(long value) {
        return density.sizeToDpLong(value);
    }

    @Override
    public final long sizeToPxLong(long value) {
        return density.sizeToPxLong(value);
    }

    @Override
    public final float sizeToPx(long value) {
        return density.sizeToPx(value);
    }
}
