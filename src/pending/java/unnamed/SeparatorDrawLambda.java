/*
 * Draw callback that, when showSeparator is set, draws one horizontal line of the given color
 * across the full width near the bottom of the drawing area; otherwise it draws nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeparatorDrawLambda implements Function1 {

   public final boolean showSeparator;
   public final float strokeWidth;
   public final long color;

   public SeparatorDrawLambda(boolean showSeparator, float strokeWidth, long color) {
      this.showSeparator = showSeparator;
      this.strokeWidth = strokeWidth;
      this.color = color;
   }

   @Override
   public final Object invoke(Object obj) {
      k96 scope = (k96)obj;
      scope.a();
      DrawParams2 drawScope = scope.a;
      if (this.showSeparator) {
         long size = drawScope.size();
         // The size long holds width in its high 32 bits and height in its low 32 bits, each as
         // raw float bits.
         float height = Float.intBitsToFloat((int)(size & 4294967295L));
         float top = height - drawScope.toPx(tp4.f.b.c) - scope.c0(9.0F);
         float strokeWidthValue = this.strokeWidth;
         float lineWidth = scope.c0(strokeWidthValue);
         // Offsetting by half the scaled stroke puts the line's upper edge at top; for example,
         // height 100 with other offsets totalling 28 and a scaled stroke of 4 gives top 72 and a
         // centre line at 74.
         float strokeWidthPixels = scope.c0(strokeWidthValue) / 2.0F;
         float cyOffset = top + strokeWidthPixels;
         // Packed like size: x in the high 32 bits and y in the low 32 bits, so the line runs from
         // x 0 to the full width at one y.
         long start = ((long)Float.floatToRawIntBits(0.0F) << 32) | ((long)Float.floatToRawIntBits(cyOffset) & 4294967295L);
         size = drawScope.size();
         float width = Float.intBitsToFloat((int)(size >> 32));
         strokeWidthPixels = scope.c0(strokeWidthValue) / 2.0F;
         cyOffset = top + strokeWidthPixels;
         long end = ((long)Float.floatToRawIntBits(width) << 32) | ((long)Float.floatToRawIntBits(cyOffset) & 4294967295L);
         yj3.o0(scope, this.color, start, end, lineWidth, 0, 496);
      }

      return Unit.INSTANCE;
   }
}
