/*
 * Lets a FrameTransformer act as a platform PostProcessor: the transformer draws on the decoded
 * image's canvas, and its TransformResult is mapped to the int that onPostProcess returns.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

public final class PostProcessorAdapter implements PostProcessor {
    public final FrameTransformer transformer;

    public PostProcessorAdapter(FrameTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        TransformResult result = this.transformer.transform(canvas);
        // Return values are PixelFormat codes: UNKNOWN, TRANSLUCENT, OPAQUE.
        switch (result) {
            case UNCHANGED:
                return 0;
            case TRANSLUCENT:
                return -3;
            case OPAQUE:
                return -1;
            default:
                WhenSupport.noBranchMatched();
                return 0;
        }
    }
}
