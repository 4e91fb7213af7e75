/*
 * Draws a bordered card in two passes: a glow painted by GlowPainter inside an area inset by the
 * border width, then a rounded-rectangle stroke in the border color. Sizes and offsets are packed
 * longs, with the x or width float bits in the high 32 bits and the y or height bits in the low 32
 * bits. The inset is undone in a finally block, so the draw transform is restored even if the glow
 * painter throws.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawWithShadowFunction implements Function1 {
    public final float borderWidth;
    public final long borderColor;
    public final float cornerRadius;
    public final List colors;
    public final long startColor;
    public final long middleColor;
    public final long endColor;
    public final float glowAlpha;
    public final float glowRadius;

    public DrawWithShadowFunction(float borderWidth, long borderColor, float cornerRadius, List colors, long startColor, long middleColor, long endColor, float glowAlpha, float glowRadius) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.colors = colors;
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.endColor = endColor;
        this.glowAlpha = glowAlpha;
        this.glowRadius = glowRadius;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CanvasScope canvasScope = (CanvasScope) obj;
        float widthPx = canvasScope.toPx(this.borderWidth);
        GlowPainter glowPainter = new GlowPainter(this.colors, this.startColor, this.middleColor, this.endColor, this.glowAlpha, this.borderColor, this.glowRadius);
        float doubleWidth = widthPx + widthPx;
        float insetLeft;
        float insetRight;
        // If the width is at most twice the border, the horizontal insets are split in proportion
        // so they never exceed the width. For example, width 10 and border 8 give doubleWidth 16,
        // left 10 * 0.5 = 5 and right 5.
        if (Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) <= doubleWidth) {
            insetLeft = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) * (widthPx / doubleWidth);
            insetRight = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - insetLeft;
        } else {
            insetRight = widthPx;
            insetLeft = insetRight;
        }
        float insetTop = widthPx;
        float insetBottom = 0.0f;
        // heightLimit equals widthPx, so the vertical inset shrinks only when the height is below
        // one border width. For example, height 4 and border 8 give top 4 and bottom 0. Otherwise
        // top is widthPx and bottom stays 0.
        float heightLimit = widthPx + 0.0f;
        if (Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) < heightLimit) {
            insetTop = widthPx / heightLimit * Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L));
            insetBottom = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) - insetTop;
        }
        ((ServiceHub) canvasScope.getDrawContext().transform).inset(insetLeft, insetTop, insetRight, insetBottom);
        try {
            glowPainter.invoke(canvasScope);
        } finally {
            ((ServiceHub) canvasScope.getDrawContext().transform).inset(-insetLeft, -insetTop, -insetRight, -insetBottom);
        }
        float strokePx = canvasScope.toPx(this.borderWidth);
        float halfStroke = strokePx / 2.0f;
        float radiusPx = canvasScope.toPx(this.cornerRadius);
        // Offsetting by half the stroke on both axes keeps a stroke centered on the edge inside
        // the left and top edges.
        long topLeft = (Float.floatToRawIntBits(halfStroke) & 4294967295L) | ((long) Float.floatToRawIntBits(halfStroke) << 32);
        float rectWidth = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - strokePx;
        // The height is extended by the corner radius, so the rectangle's bottom edge lies past
        // the canvas bottom.
        float rectHeight = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) + radiusPx;
        long rectSize = ((long) Float.floatToRawIntBits(rectWidth) << 32) | (Float.floatToRawIntBits(rectHeight) & 4294967295L);
        // The corner radius is packed the same on both axes, which gives circular corners.
        CanvasScope.drawRoundRectDefault(canvasScope, this.borderColor, topLeft, rectSize, (Float.floatToRawIntBits(radiusPx) & 4294967295L) | ((long) Float.floatToRawIntBits(radiusPx) << 32), new StrokeStyle(strokePx, 0.0f, 0, 0, null, 30), 224);
        return Unit.INSTANCE;
    }
}
