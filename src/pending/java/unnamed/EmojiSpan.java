/*
 * Replaces a run of text with one emoji glyph, taken from the typeface and char array held by the
 * rasterizer's repository. Layout calls getSize first. It scales the glyph's stored height to the
 * paint's font height, keeps the scaled width, and copies the paint's metrics into the caller's.
 * draw then uses that stored width to fill any background. It draws the glyph's two chars with the
 * repository typeface and then puts the paint's own typeface back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

public final class EmojiSpan extends ReplacementSpan {
   /**
    * Created on first need and reused by later draws when other styles overlap the span.
    */
   public TextPaint cachedPaint;
   public final GlyphRasterizer rasterizer;
   public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
   /**
    * Scaled glyph width in pixels, set by getSize and -1 until it runs.
    */
   public short scaledWidth = -1;
   /**
    * Font height divided by the glyph's stored height; for example, ascent -40 and descent 10 give
    * a height of 50, and a stored height of 100 gives 0.5.
    */
   public float scale = 1.0F;

   public EmojiSpan(GlyphRasterizer rasterizer) {
      StandingsUi.requireNonNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      TextPaint textPaint = null;
      if (text instanceof Spanned) {
         CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
         // The paint is used as it is only when no other character style covers the range;
         // otherwise a copy gets the styles.
         if (spans.length == 0 || spans.length == 1 && spans[0] == this) {
            if (paint instanceof TextPaint) {
               textPaint = (TextPaint) paint;
            }
         } else {
            TextPaint workPaint = this.cachedPaint;
            if (workPaint == null) {
               workPaint = new TextPaint();
               this.cachedPaint = workPaint;
            }

            // Copying the incoming paint first clears state left by an earlier draw.
            workPaint.set(paint);

            // Apply the draw state of overlapping spans that do not change metrics.
            for (int index = 0; index < spans.length; ++index) {
               CharacterStyle style = spans[index];
               // Metric-affecting spans are skipped, so only draw state such as color changes and
               // the width from getSize stays valid.
               if (!(style instanceof MetricAffectingSpan)) {
                  style.updateDrawState(workPaint);
               }
            }

            textPaint = workPaint;
         }
      } else if (paint instanceof TextPaint) {
         textPaint = (TextPaint) paint;
      }

      // A bgColor of zero means no background. Otherwise the rectangle spans x to x plus
      // scaledWidth, and color and style are restored because the paint may be the caller's.
      if (textPaint != null && textPaint.bgColor != 0) {
         float right = (float) this.scaledWidth + x;
         int color = textPaint.getColor();
         Paint.Style style = textPaint.getStyle();
         textPaint.setColor(textPaint.bgColor);
         textPaint.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, (float) top, right, (float) bottom, textPaint);
         textPaint.setStyle(style);
         textPaint.setColor(color);
      }

      TextRenderContext.instance().getClass();
      float baseline = (float) y;
      Paint drawPaint = textPaint != null ? textPaint : paint;
      GlyphRasterizer rasterizer = this.rasterizer;
      GlyphRepository repository = rasterizer.repository;
      Typeface glyphTypeface = (Typeface) repository.typeface;
      Typeface previousTypeface = drawPaint.getTypeface();
      drawPaint.setTypeface(glyphTypeface);
      // Each glyph takes two chars in the shared char array.
      int offset = rasterizer.index * 2;
      canvas.drawText((char[]) repository.emojiChars, offset, 2, x, baseline, drawPaint);
      drawPaint.setTypeface(previousTypeface);
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      paint.getFontMetricsInt(metrics);
      float height = (float) Math.abs(metrics.descent - metrics.ascent) * 1.0F;
      GlyphRasterizer rasterizer = this.rasterizer;
      // Glyph height and width are read from the metadata table; a missing field counts as 0.
      GlyphMetadata heightTable = rasterizer.table();
      int heightOffset = heightTable.fieldOffset(14);
      this.scale = height / (float) (heightOffset != 0 ? heightTable.buffer.getShort(heightOffset + heightTable.position) : (short) 0);
      GlyphMetadata repeatedTable = rasterizer.table();
      int repeatedOffset = repeatedTable.fieldOffset(14);
      if (repeatedOffset != 0) {
         repeatedTable.buffer.getShort(repeatedOffset + repeatedTable.position);
      }
      GlyphMetadata widthTable = rasterizer.table();
      int widthOffset = widthTable.fieldOffset(12);
      // The stored width times scale is truncated to a short; for example, width 80 at scale 0.5
      // gives 40.
      this.scaledWidth = (short) ((int) ((float) (widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : (short) 0) * this.scale));
      // fm is null when only the width is wanted; otherwise it gets the paint's metrics, so the
      // glyph keeps the surrounding line height.
      if (fm != null) {
         fm.ascent = metrics.ascent;
         fm.descent = metrics.descent;
         fm.top = metrics.top;
         fm.bottom = metrics.bottom;
      }

      return this.scaledWidth;
   }
}
