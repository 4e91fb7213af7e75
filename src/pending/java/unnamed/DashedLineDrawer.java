/*
 * Draws a vertical dashed line through the middle of the area, from the top or the middle down to
 * the middle or the bottom, as the two cap flags decide.
 */
package unnamed;

import android.graphics.DashPathEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashedLineDrawer implements Function1 {
   public final long size;
   public final boolean hasStartCap;
   public final boolean hasEndCap;

   public DashedLineDrawer(long size, boolean hasStartCap, boolean hasEndCap) {
      this.size = size;
      this.hasStartCap = hasStartCap;
      this.hasEndCap = hasEndCap;
   }

   @Override
   public final Object invoke(Object arg) {
      yj3 scope = (yj3)arg;
      scope.getClass();
      // The high 32 bits of e() are read as a float and halved to give x; the low 32 bits give the
      // float used for y.
      float centerX = Float.intBitsToFloat((int)(scope.e() >> 32)) / (float)2;
      dy path = hy.a();
      float x = centerX;
      float y;
      // With a start cap the line starts at y 0; otherwise it starts at half the low-bits value,
      // for example 20 when that value is 40.
      if (this.hasStartCap) {
         y = 0.0F;
      } else {
         y = Float.intBitsToFloat((int)(scope.e() & 4294967295L)) / (float)2;
      }

      path.h(x, y);
      x = centerX;
      // With an end cap the line ends at the full low-bits value, for example 40; otherwise at
      // half, so with neither flag the path has zero length.
      if (this.hasEndCap) {
         y = Float.intBitsToFloat((int)(scope.e() & 4294967295L));
      } else {
         y = Float.intBitsToFloat((int)(scope.e() & 4294967295L)) / (float)2;
      }

      path.g(x, y);
      float lineWidth = scope.c0(1.0F);
      float dashLength = scope.c0(1.0F);
      // The dash and gap lengths are c0(1) and c0(4), and the pattern is shifted by c0(4).
      float[] intervals = new float[]{dashLength, scope.c0(4.0F)};
      float phase = scope.c0(4.0F);
      DashPathEffect pathEffect = new DashPathEffect(intervals, phase);
      ey effect = new ey(pathEffect);
      k1b stroke = new k1b(lineWidth, 0.0F, 0, 0, effect, 14);
      // size is passed as the long argument of yj3.B, together with the path and the dashed
      // stroke.
      yj3.B(scope, path, this.size, stroke, null, 52);
      return Unit.INSTANCE;
   }
}
