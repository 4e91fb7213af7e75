/*
 * Measure adapter for a layout node. Remeasuring is delegated to the node. When placing, and only
 * when the coordinator flag checked below is set, it shrinks the holder's two rectangles by four
 * insets. left and top come from the unpacked top-left result, and right and bottom are the layout
 * width and height minus the unpacked bottom-right result. Each inset is clamped at zero.
 */
package unnamed;

import java.util.List;

public final class LayoutModifierAdapter extends MeasureBase {
   public final LayoutNode node;

   public LayoutModifierAdapter(LayoutNode node) {
      this.node = node;
      // node is assigned before super(1), so it is already set while the superclass constructor
      // runs.
      super(1);
   }

   @Override
   public final Measured remeasure(Measured measured, List list) {
      return this.node.measure(measured);
   }

   @Override
   public final TypedHolder placeChildren(PlaceScope scope, TypedHolder holder) {
      androidx.compose.ui.node.b coordinator = (androidx.compose.ui.node.b)this.node.root.nodes.outerCoordinator;
      if (coordinator.c0.n) {
         // Distance from the node to each edge of the layout, clamped at zero
         long topLeft = PositionUtils.unpack(coordinator.N(0L));
         // Each packed long carries x in the high 32 bits and y in the low 32 bits.
         int left = (int)(topLeft >> 32);
         int bottom = 0;
         if (left < 0) {
            left = 0;
         }

         int top = (int)(topLeft & 0xffffffffL);
         if (top < 0) {
            top = 0;
         }

         long layoutSize = PositionUtils.layoutSize(coordinator).size();
         int layoutHeight = (int)(layoutSize & 0xffffffffL);
         long size = coordinator.c;
         // Each int half of the size is widened to a float, and the raw bits of both are packed
         // back into one long.
         long bottomRight = PositionUtils.unpack(coordinator.N((long)Float.floatToRawIntBits((int)(size >> 32)) << 32
               | Float.floatToRawIntBits((int)(size & 0xffffffffL)) & 0xffffffffL));
         int right = (int)(layoutSize >> 32) - (int)(bottomRight >> 32);
         if (right < 0) {
            right = 0;
         }

         // Example: layout 1080x1920, top-left (-10, 200), bottom-right (1000, 1800) gives left 0,
         // top 200, right 80 and bottom 120.
         int bottomDistance = layoutHeight - (int)(bottomRight & 0xffffffffL);
         if (bottomDistance >= 0) {
            bottom = bottomDistance;
         }

         // If all four insets are zero the original holder is returned. Otherwise both its data
         // and its extra rectangle get the same insets in a new holder of kind 28.
         if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            return new TypedHolder(ConstraintUtils.offsetRect((Rect)holder.data, left, top, right, bottom), ConstraintUtils.offsetRect((Rect)holder.extra, left, top, right, bottom), (byte)28);
         }
      }

      return holder;
   }
}
