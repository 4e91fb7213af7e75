/*
 * Gesture callback that applies one pinch step to shared zoom state from a centroid, a pan offset
 * and a zoom factor. The scale is multiplied by the factor and clamped to 1..5. At exactly 1 the
 * focus offset resets to zero. Otherwise a target is built from the centroid, the pan, half the
 * pivot size, the previous focus and the scale ratio, and TransformUtils.calculateOffset turns it
 * into the new focus.
 */
package unnamed;

import kotlin.Unit;

public final class PinchZoomTransform implements ThreeArgFunction {
   public final float pivotX;
   public final float pivotY;
   public final FloatState scale;
   public final MutableState focus;
   public final FloatState offset;

   public PinchZoomTransform(float pivotX, float pivotY, MutableState focus, FloatState scale, FloatState offset) {
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.scale = scale;
      this.focus = focus;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object centroid, Object pan, Object zoom) {
      PackedOffset centroidOffset = (PackedOffset)centroid;
      PackedOffset panOffset = (PackedOffset)pan;
      float zoomValue = (Float)zoom;
      FloatState scale = this.scale;
      float currentScale = scale.getValue();
      // Example: scale 4 with zoom 1.5 gives 6, clamped to 5. Scale 1.2 with zoom 0.5 gives 0.6,
      // clamped to 1, which takes the reset branch.
      float newScale = MathUtils.clamp(zoomValue * currentScale, 1.0F, 5.0F);
      MutableState focus = this.focus;
      if (newScale == 1.0F) {
         scale.setValue(1.0F);
         StateUtils.setSizeValue(0L, focus);
      } else {
         float pivotX = this.pivotX;
         float pivotY = this.pivotY;
         // Half of the pivot size, packed into an offset
         long center = (long)Float.floatToRawIntBits(pivotX / 2.0F) << 32 | Float.floatToRawIntBits(pivotY / 2.0F) & 0xffffffffL;
         long centroidValue = centroidOffset.packedValue;
         long panValue = panOffset.packedValue;
         long focusValue = ((PackedOffset)focus.getValue()).packedValue;
         long shifted = PackedOffset.plus(PackedOffset.plus(centroidValue, panValue), center);
         // The sum of the shifted point and the previous focus is scaled by newScale/currentScale.
         // For example, growing from 2 to 3 multiplies it by 1.5.
         long target = PackedOffset.plus(PackedOffset.minus(shifted, panValue), PackedOffset.times(newScale / currentScale, PackedOffset.plus(shifted, focusValue)));
         scale.setValue(newScale);
         StateUtils.setSizeValue(TransformUtils.calculateOffset(pivotX, pivotY, this.offset, target, newScale), focus);
      }

      return Unit.INSTANCE;
   }
}
