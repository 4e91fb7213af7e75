/*
 * Places the measured items from endIndex up to count into the given ChangeSet. Each item's cross
 * position comes from its own alignment, or from the parent's default when it has none, offset by
 * a base read from offsets. The other coordinate comes from extras.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutFunction implements Function1 {
   public final int[] offsets;
   public final int startIndex;
   public final int endIndex;
   public final int count;
   public final OffsetValue[] items;
   public final LinearMeasurePolicy parent;
   public final int direction;
   public final LayoutDirection measure;
   public final int[] extras;

   public LayoutFunction(int[] offsets, int startIndex, int endIndex, int count, OffsetValue[] items, LinearMeasurePolicy parent, int direction, LayoutDirection measure, int[] extras) {
      this.offsets = offsets;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.count = count;
      this.items = items;
      this.parent = parent;
      this.direction = direction;
      this.measure = measure;
      this.extras = extras;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      ChangeSet scope = (ChangeSet)scopeArg;
      int[] offsets = this.offsets;
      // Without an offsets array the base is 0; otherwise it is the entry at startIndex, and every
      // placed item shares it.
      int base = offsets != null ? offsets[this.startIndex] : 0;
      int index;
      int first = index = this.endIndex;
      for (; index < this.count; index++) {
         OffsetValue item = this.items[index];
         item.getClass();
         Object data = item.getParentData();
         LayoutParentData parentData;
         if (data instanceof LayoutParentData) {
            parentData = (LayoutParentData)data;
         } else {
            parentData = null;
         }

         IntercomComposeHelpers alignment;
         // Falls back to the parent's alignment both when the parent data is of another type and
         // when its alignment is null.
         if (parentData == null || (alignment = parentData.alignment) == null) {
            alignment = this.parent.defaultAlignment;
         }

         int size = item.getCrossSize();
         int position = alignment.resolveFocusTarget(this.direction, size, this.measure) + base;
         // extras is indexed from the first placed item: with endIndex 3 and count 5, items 3 and
         // 4 use extras[0] and extras[1].
         ChangeSet.place(scope, item, this.extras[index - first], position);
      }

      return Unit.INSTANCE;
   }
}
