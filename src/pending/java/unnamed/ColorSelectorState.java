/*
 * Selector state that adds dismissal and selection callbacks plus start and end bounds to a base
 * state built on a shared holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ColorSelectorState extends BaseSelectorState {
   public Function1 onDismissed;
   public Function1 onSelected;
   public Bounds startBounds;
   public Bounds endBounds;

   public ColorSelectorState(StateHolder holder) {
      super(holder);
   }
}
