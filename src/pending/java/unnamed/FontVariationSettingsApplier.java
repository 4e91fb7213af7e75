/*
 * Turns a font-variation-settings string into a Typeface for a TextView and hands it to a
 * TypefaceConsumer. applyFontVariationSettings starts from baseTypeface, or from the paint's
 * current typeface if something else has replaced it. It folds the system font weight adjustment
 * into the wght axis, then looks the result up in FontVariationCache under a key of typeface,
 * settings and adjustment. On a miss it derives the typeface through a shared Paint and caches it.
 * appliedTypeface and appliedSettings record the last success so that the next call can detect
 * outside changes to the paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Objects;

public final class FontVariationSettingsApplier {
    /**
     * Last typeface this applier produced; it is compared with the paint's typeface to notice an
     * outside replacement.
     */
    public Typeface appliedTypeface;
    /**
     * Typeface the settings are applied on top of; it is read on each call and this class never
     * writes it.
     */
    public Typeface baseTypeface;
    public final TypefaceConsumer mTypefaceConsumer;
    public final TextView mView;
    /**
     * Settings string behind appliedTypeface, as passed in before any weight adjustment; it stays
     * null until the first success.
     */
    public String appliedSettings = null;

    public FontVariationSettingsApplier(TextView textView, TypefaceConsumer typefaceConsumer) {
        this.mView = textView;
        this.mTypefaceConsumer = typefaceConsumer;
    }

    public final boolean applyFontVariationSettings(String settings) {
        String adjustedSettings = settings;
        Typeface baseTypeface = this.baseTypeface;
        TextView mView = this.mView;
        Paint result = mView.getPaint();
        // A mismatch means the paint's typeface was replaced elsewhere, so the paint's current
        // typeface becomes the base for this call only, while the field keeps its value.
        if (this.appliedTypeface != result.getTypeface()) {
            io.sentry.android.core.w1.e("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            baseTypeface = result.getTypeface();
        }
        int weightAdjustment = 0;
        // Configuration.fontWeightAdjustment exists from API 31 on, and Integer.MAX_VALUE there
        // means no adjustment, so the adjustment stays 0 in both cases.
        if (Build.VERSION.SDK_INT >= 31) {
            int fontWeightAdjustment = mView.getContext().getResources().getConfiguration().fontWeightAdjustment;
            if (fontWeightAdjustment != Integer.MAX_VALUE) {
                weightAdjustment = fontWeightAdjustment;
            }
        }
        if (weightAdjustment == Integer.MAX_VALUE) {
            weightAdjustment = 0;
        }
        // The key holds the settings as passed in plus the adjustment, so the same settings under
        // a different system weight get their own cache entry.
        FontVariationKey cacheKey = new FontVariationKey(baseTypeface, settings, weightAdjustment);
        BoundedCache cache = FontVariationCache.typefaceCache;
        Typeface typeface2 = (Typeface) cache.get(cacheKey);
        if (typeface2 == null) {
            // One Paint is created lazily and reused on every miss, so it still carries the
            // typeface and settings from the previous miss.
            Paint paint2 = FontVariationCache.sharedPaint;
            if (paint2 == null) {
                paint2 = new Paint();
                FontVariationCache.sharedPaint = paint2;
            }
            // Shift the "wght" axis by the system font weight adjustment, clamped to 1..1000
            if (weightAdjustment != 0) {
                FontVariationAxis[] parsedAxes;
                // Null or empty settings start from no axes, so the only axis set is the wght axis
                // added below.
                if (TextUtils.isEmpty(settings)) {
                    parsedAxes = new FontVariationAxis[0];
                } else {
                    try {
                        parsedAxes = FontVariationAxis.fromFontVariationSettings(settings);
                    } catch (IllegalArgumentException e) {
                        // The paint would reject the same string, so nothing is applied.
                        return false;
                    }
                }
                if (parsedAxes != null) {
                    boolean foundWghtAxis = false;
                    for (int i3 = 0; i3 < parsedAxes.length; i3++) {
                        FontVariationAxis axis = parsedAxes[i3];
                        if ("wght".equals(axis.getTag())) {
                            float newWeight = axis.getStyleValue() + weightAdjustment;
                            // Example: wght 700 with an adjustment of 300 becomes 1000, while an
                            // adjustment of -800 gives -100, which is clamped to 1.
                            parsedAxes[i3] = new FontVariationAxis("wght", newWeight < 1.0f ? 1.0f : Math.min(newWeight, 1000.0f));
                            foundWghtAxis = true;
                        }
                    }
                    // If no wght axis found, add one
                    if (!foundWghtAxis) {
                        FontVariationAxis[] newAxes = new FontVariationAxis[parsedAxes.length + 1];
                        System.arraycopy(parsedAxes, 0, newAxes, 0, parsedAxes.length);
                        // A weight of 400 is assumed when no wght axis exists, so an adjustment of
                        // 300 appends wght 700 after the existing axes.
                        float newWeight = 400 + weightAdjustment;
                        newAxes[parsedAxes.length] = new FontVariationAxis("wght", newWeight < 1.0f ? 1.0f : Math.min(newWeight, 1000.0f));
                        parsedAxes = newAxes;
                    }
                    adjustedSettings = FontVariationAxis.toFontVariationSettings(parsedAxes);
                }
            }

            // Clearing an equal string first makes the set call below apply the settings against
            // the newly set base typeface instead of treating them as unchanged.
            if (Objects.equals(paint2.getFontVariationSettings(), adjustedSettings)) {
                paint2.setFontVariationSettings((String) null);
            }
            paint2.setTypeface(baseTypeface);
            // A false return means the paint rejected the settings; nothing is cached, so a later
            // call with the same key tries again.
            if (paint2.setFontVariationSettings(adjustedSettings)) {
                typeface2 = paint2.getTypeface();
                cache.put(cacheKey, typeface2);
            } else {
                typeface2 = null;
            }
        }
        // The consumer is called and the applied state updated only on success; on failure the
        // earlier state is kept.
        if (typeface2 != null) {
            this.appliedTypeface = typeface2;
            this.mTypefaceConsumer.accept(typeface2);
            this.appliedSettings = settings;
            return true;
        }
        return false;
    }
}
