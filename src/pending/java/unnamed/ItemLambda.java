/*
 * Composable callback that draws an icon with a label from its stored fields whenever the composer
 * invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {

   public final ImageVector model;
   public final String label;
   public final Modifier2 modifier;
   public final Action action;
   public final byte flags;

   public ItemLambda(ImageVector model, String label, Modifier2 modifier, Action action, int i, int flags) {
      this.model = model;
      this.label = label;
      this.modifier = modifier;
      this.action = action;
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).getClass();
      // The incoming changed value is only null-checked through getClass; the flags passed on are
      // always updateChangedFlags(1), and the stored flags byte goes in as the last argument.
      int changed = ChangedFlagsUtil.updateChangedFlags(1);
      FootballUiUtils2.IconWithLabel(this.model, this.label, this.modifier, this.action, composer, changed, this.flags);
      return Unit.INSTANCE;
   }
}
