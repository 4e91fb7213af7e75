/*
 * Draws either styled text or a bitmap onto a Canvas. The constructor reads line spacing from the
 * theme and derives a density-scaled stroke width, shadow radius and shadow offset. draw reads the
 * public fields, including both StaticLayouts, which the constructor leaves unset. In text mode it
 * paints an optional background box, then an effect pass chosen by effectType, then the main
 * layout in fillColor, all shifted by offsetX and offsetY.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledTextDrawer {
   public final TextPaint textPaint;
   public final Paint bitmapPaint;
   public final Paint backgroundPaint;
   public final float lineSpacingExtra;
   public final float lineSpacingMultiplier;
   public final float strokeWidth;
   public final float shadowRadius;
   public final float shadowOffset;
   public CharSequence text;
   public Bitmap bitmap;
   public Rect destRect;
   public float maxWidth;
   public int strokeColor;
   public int fillColor;
   public int outlineColor;
   public int backgroundColor;
   public int effectType;
   public int gravity;
   public float scale;
   public int ellipsizeWidth;
   public float textSize;
   public int maxLines;
   public float letterSpacing;
   public float paddingTop;
   public float paddingRight;
   public float paddingLeft;
   public int baseline;
   public int width;
   public int lineHeight;
   public int lineCount;
   public int offsetX;
   public int offsetY;
   public int bgPadding;
   public StaticLayout layout;
   public StaticLayout shadowLayout;
   public Layout.Alignment alignment;

   public StyledTextDrawer(Context context) {
      // Reads from the theme with no AttributeSet; indices 0 and 1 follow the array order, and
      // missing values fall back to 0 px and a 1.0 multiplier.
      TypedArray styledAttrs = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
      lineSpacingExtra = (float) styledAttrs.getDimensionPixelSize(0, 0);
      lineSpacingMultiplier = styledAttrs.getFloat(1, 1.0f);
      styledAttrs.recycle();

      // Converts 2 dp to whole pixels: at densityDpi 480 this is round(2 * 480 / 160) = 6, also
      // used as shadow radius and offset.
      strokeWidth = Math.round(2.0f * context.getResources().getDisplayMetrics().densityDpi / 160.0f);
      shadowRadius = strokeWidth;
      shadowOffset = shadowRadius;

      textPaint = new TextPaint();
      textPaint.setAntiAlias(true);
      textPaint.setSubpixelText(true);

      backgroundPaint = new Paint();
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setStyle(Paint.Style.FILL);

      bitmapPaint = new Paint();
      bitmapPaint.setAntiAlias(true);
      bitmapPaint.setFilterBitmap(true);
   }

   /**
    * True draws the text layouts, and only when both are non-null; false scales the whole bitmap
    * into destRect with filtering.
    */
   public final void draw(Canvas canvas, boolean isFileOperation) {
      if (isFileOperation) {
         Layout textLayout = layout;
         Layout shadowTextLayout = shadowLayout;
         if (textLayout != null && shadowTextLayout != null) {
            final int saveCount = canvas.save();
            // Saving before the translate lets restoreToCount at the end undo the offset for the
            // caller.
            canvas.translate(offsetX, offsetY);

            // Skipped for fully transparent colors; padding 8 with layout width 200 spans x from
            // -8 to 208, and y from 0 to the layout height.
            if (Color.alpha(backgroundColor) > 0) {
               final int bgColor = backgroundColor;
               Paint paint = backgroundPaint;
               paint.setColor(bgColor);
               canvas.drawRect(-bgPadding, 0, (float) (bgPadding + textLayout.getWidth()), textLayout.getHeight(), paint);
            }

            // Effect 1 draws shadowLayout first with a round-joined stroke in outlineColor, so the
            // fill drawn afterwards sits on top.
            if (effectType == 1) {
               textPaint.setStrokeJoin(Paint.Join.ROUND);
               textPaint.setStrokeWidth(strokeWidth);
               textPaint.setColor(outlineColor);
               textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
               shadowTextLayout.draw(canvas);
            } else {
               float radius = shadowRadius;

               int typeInner, typeOuter;
               // Effect 2 leaves one drop shadow in outlineColor, offset down-right by
               // shadowOffset, for the final text draw.
               if (effectType == 2) {
                  typeInner = outlineColor;
                  float dx = shadowOffset;
                  float dy = dx;
                  textPaint.setShadowLayer(radius, dx, dy, typeInner);
               } else if (effectType == 3 || effectType == 4) {
                  boolean isShadow = effectType == 3;
                  typeInner = isShadow ? -1 : outlineColor;
                  typeOuter = isShadow ? outlineColor : -1;

                  float shadowDelta = radius / 2.0f;
                  int color = fillColor;
                  textPaint.setColor(color);
                  textPaint.setStyle(Paint.Style.FILL);

                  textPaint.setShadowLayer(radius, -shadowDelta, -shadowDelta, typeInner);
                  shadowTextLayout.draw(canvas);
                  textPaint.setShadowLayer(radius, shadowDelta, shadowDelta, typeOuter);
               }
            }

            textPaint.setColor(fillColor);
            textPaint.setStyle(Paint.Style.FILL);
            textLayout.draw(canvas);
            // Clearing the shadow stops effects 2 to 4 from leaking into a later draw with another
            // effectType.
            textPaint.setShadowLayer(0, 0, 0, 0);
            canvas.restoreToCount(saveCount);
         }
      } else {
         Rect destination = destRect;
         Object src = bitmap;
         canvas.drawBitmap((Bitmap)src, null, destination, bitmapPaint);
      }
   }
}
