/*
 * Draw lambda that paints two vector painters with one BlendModeColorFilter2. The leading painter
 * goes near the left and top edges, the trailing painter is centred horizontally, and the leading
 * painter is drawn again, mirrored horizontally about the centre. Each pass translates the canvas
 * and undoes the translation even when drawing throws, so the canvas ends where it began.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VectorPainterOverlayDrawer implements Function1 {

    public final VectorPainter leadingPainter;
    public final VectorPainter trailingPainter;
    public final long size;

    public VectorPainterOverlayDrawer(VectorPainter leadingPainter, VectorPainter trailingPainter, long size) {
        this.leadingPainter = leadingPainter;
        this.trailingPainter = trailingPainter;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();

        VectorPainter vectorPainter = this.leadingPainter;
        // Painter and draw-scope sizes are packed longs, with the width's float bits in the upper
        // 32 bits and the height's in the lower 32.
        float iconWidth = Float.intBitsToFloat((int) (vectorPainter.i() >> 32));
        float iconHeight = Float.intBitsToFloat((int) (vectorPainter.i() & 4294967295L));
        VectorPainter vectorPainter2 = this.trailingPainter;
        float trailingIconWidth = Float.intBitsToFloat((int) (vectorPainter2.i() >> 32));
        float trailingIconHeight = Float.intBitsToFloat((int) (vectorPainter2.i() & 4294967295L));

        // The offset is never positive. Width 100 with leading 20 and trailing 30 gives (100-70)/2
        // = 15, clamped to 0, while width 50 gives -10 and shifts the painter left.
        float leadingDstOffsetX = Math.min(0.0f, (Float.intBitsToFloat((int) (drawScope.e() >> 32)) - ((iconWidth * 2.0f) + trailingIconWidth)) / 2.0f);
        float leadingDstOffsetY = Math.min(0.0f, (Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) - iconHeight) / 2.0f);
        // Centres the trailing painter: draw width 100 and trailing width 30 give 35.
        float trailingDstOffsetX = (Float.intBitsToFloat((int) (drawScope.e() >> 32)) / 2.0f) - (trailingIconWidth / 2.0f);
        float trailingDstOffsetY = Math.min(0.0f, (Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) - trailingIconHeight) / 2.0f);

        // One filter built from 5 and the size field is shared by all three draws.
        BlendModeColorFilter2 colorFilter = new BlendModeColorFilter2(5, this.size);

        ((CanvasTransform) drawScope.f0().transform).translateCanvas(leadingDstOffsetX, leadingDstOffsetY);
        try {
            PainterDrawer.drawPainter(vectorPainter, drawScope, vectorPainter.i(), colorFilter, 2);
        } catch (Throwable th) {
            ((CanvasTransform) drawScope.f0().transform).translateCanvas(-leadingDstOffsetX, -leadingDstOffsetY);
            throw th;
        }
        // Undoes the first translation on the success path; the catch above undoes it on failure.
        CanvasTransform transform = (CanvasTransform) drawScope.f0().transform;
        float undoLeadingX = -leadingDstOffsetX;
        float undoLeadingY = -leadingDstOffsetY;
        transform.translateCanvas(undoLeadingX, undoLeadingY);

        ((CanvasTransform) drawScope.f0().transform).translateCanvas(trailingDstOffsetX, trailingDstOffsetY);
        try {
            PainterDrawer.drawPainter(vectorPainter2, drawScope, vectorPainter2.i(), colorFilter, 2);
        } finally {
            ((CanvasTransform) drawScope.f0().transform).translateCanvas(-trailingDstOffsetX, -trailingDstOffsetY);
        }

        // Draws the leading painter a second time, mirrored horizontally around the center.
        long center = drawScope.u0();
        Engine drawContext = drawScope.f0();

        long previousSize = drawContext.getSize();

        // save is paired with restoreCanvas in the finally, which also puts back the size read
        // before the mirroring transform.
        drawContext.getCanvas().save();
        try {
            ((CanvasTransform) drawContext.transform).transformByOffset(-1.0f, 1.0f, center);

            ((CanvasTransform) drawScope.f0().transform).translateCanvas(leadingDstOffsetX, leadingDstOffsetY);
            try {
                PainterDrawer.drawPainter(vectorPainter, drawScope, vectorPainter.i(), colorFilter, 2);
            } finally {
                ((CanvasTransform) drawScope.f0().transform).translateCanvas(undoLeadingX, undoLeadingY);
            }
        } finally {
            DrawContextUtils.restoreCanvas(drawContext, previousSize);
        }

        return Unit.INSTANCE;
    }

}
