/*
 * Zero-argument action on a coroutine scope: kind 0 starts a LaunchedBlock through CardHelper.D
 * and returns Unit, and other kinds return Flags2.z of the scope's context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction3 implements Function0 {
   public final ph2 scope;
   public final byte kind;

   public LaunchAction3(ph2 scope, byte kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            CardHelper.D(this.scope, null, null, new LaunchedBlock(2, null), 3);
            return Unit.INSTANCE;
         default:
            return Flags2.z(this.scope.getCoroutineContext());
      }
   }
}
