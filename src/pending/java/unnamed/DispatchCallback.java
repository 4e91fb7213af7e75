/*
 * Zero-argument callback that forwards its stored long key, wrapped in a type chosen by opcode, to
 * its target and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchCallback implements Function0 {
   public final byte opcode;
   public final ControllerHolder target;
   public final long key;

   public DispatchCallback(ControllerHolder delegate, long key, byte opcode) {
      this.opcode = opcode;
      this.target = delegate;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      // Opcodes 0 and 1 wrap the key in FollowedTeam or LongId for a two-argument target. Any
      // other opcode sends ErrorState3 and PlayerContext.Club to a three-argument target, so the
      // target's cast fails unless it implements the expected interface.
      switch (this.opcode) {
         case 0:
            ((Function2)this.target).invoke(new FollowedTeam(this.key), ScreenName.Following);
            break;
         case 1:
            ((Function2)this.target).invoke(new LongId(this.key), ScreenName.Following);
            break;
         default:
            ((ThreeArgFunction)this.target).invoke(new ErrorState3(this.key), PlayerContext.Club, ScreenName.Following);
      }

      return Unit.INSTANCE;
   }
}
