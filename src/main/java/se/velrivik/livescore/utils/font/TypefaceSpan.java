/*
 * Sets a typeface on the paint that measures and draws spanned text, so the span changes both
 * layout metrics and rendering. Typefaces are created from a family name and shared between spans
 * through a static cache.
 */
package se.velrivik.livescore.utils.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

/**
 * Applies a typeface, created by family name and cached, to text within Spannables
 */
public class TypefaceSpan extends MetricAffectingSpan {

    /**
     * Shared by every span and keyed by family name. It holds at most 12 typefaces and evicts the
     * least recently used one when a thirteenth name arrives.
     */
    private static LruCache<String, Typeface> cache = new LruCache<>(12);

    private Typeface typeface;

    public TypefaceSpan(String typefaceName) {
        // A cache miss creates the typeface in normal style and stores it, so later spans with the
        // same name reuse it.
        if ((typeface = cache.get(typefaceName)) == null) {
            typeface = Typeface.create(typefaceName, Typeface.NORMAL);
            cache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
        // Subpixel positioning is added to the existing flags rather than replacing them.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

}
