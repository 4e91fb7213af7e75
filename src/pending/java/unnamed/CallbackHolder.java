/*
 * Draw modifier node that hands each ContentDrawScope it receives to the stored callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder extends BaseNode implements DrawModifierNode {
   public Function1 callback;

   @Override
   public final void n0(ContentDrawScope scope) {
      this.callback.invoke(scope);
   }
}
