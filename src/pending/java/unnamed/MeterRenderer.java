/*
 * Renders a meter through one reused AnalyticsHolder: draw and drawWithValue set its bounds and
 * canvas, then hand it to render or renderWithValue. Since the holder is shared, overlapping calls
 * would overwrite each other's bounds and canvas.
 */
package unnamed;

public final class MeterRenderer extends MeterBase implements MeterListener {
    public final AnalyticsHolder paint;

    public MeterRenderer(MeterConfig state) {
        super(state, true);
        this.paint = new AnalyticsHolder((byte) 29, false);
    }

    @Override
    public final void enqueueRange(EventBatch3 canvasRenderScope, int frameCount) {
        // An index of -1 stands for two entries.
        int count = canvasRenderScope.getIndex() == -1 ? 2 : canvasRenderScope.getIndex();
        // For example, index 3 with frameCount 10 enqueues 10, 11 and 12; an index of 0, or
        // negative other than -1, enqueues nothing.
        for (int i = 0; i < count; i++) {
            canvasRenderScope.enqueueEvent(frameCount + i);
        }
    }

    @Override
    public final void draw(TaggedHolder2 canvas, MeterBounds operations) {
        AnalyticsHolder tmpPaint = this.paint;
        tmpPaint.bounds = operations;

        tmpPaint.canvas = canvas;
        render(tmpPaint);
    }

    @Override
    public final void drawWithValue(TaggedHolder2 canvas, float value, MeterBounds operations) {
        AnalyticsHolder tmpPaint = this.paint;
        tmpPaint.bounds = operations;

        tmpPaint.canvas = canvas;
        renderWithValue(tmpPaint, value);
    }
}
