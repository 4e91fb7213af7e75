/*
 * Converts a fixed letter spacing given in pixels into the relative letter spacing TextPaint
 * expects, by dividing by the effective text width. It applies the same value when drawing and
 * when measuring, so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float letterSpacing; // In pixels

    public LetterSpacingSpan(final float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(final TextPaint paint) {
        final float textX = paint.getTextSize() * paint.getTextScaleX();
        if (textX == 0.0f) {
            return;
        }

        // Example: 4 px spacing at text size 20 and scale 1 gives 0.2. A zero size or scale
        // returns early above and leaves the paint unchanged, avoiding a division by zero.
        paint.setLetterSpacing(letterSpacing / textX);
    }

    @Override
    public final void updateMeasureState(final TextPaint paint) {
        final float textX = paint.getTextSize() * paint.getTextScaleX();
        if (textX == 0.0f) {
            return;
        }

        paint.setLetterSpacing(letterSpacing / textX);
    }
}
