/*
 * Fills accessibility node info from the host View. The node counts as focusable only while
 * attached and only if the host has something focusable. A focus path is set only when some view
 * in the host's hierarchy holds focus.
 */
package unnamed;

import android.view.View;

public final class FocusableViewAccessibility extends BaseNode implements qk4 {
   @Override
   public final void onInitializeNodeInfo(NodeInfoBuilder builder) {
      View root = DensityUtils.hostView(this);
      boolean focusable = this.node.attached && DensityUtils.hostView(this).hasFocusable();
      builder.setCanFocus(focusable);
      View focused = root.findFocus();
      if (focused != null) {
         builder.setFocusPath(FocusPath.of(focused, root));
      }

   }
}
