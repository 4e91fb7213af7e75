/*
 * Two-argument function that replays a stored composable call with captured arguments and picks
 * one of two renderers by kind. Kind 0 casts the target to LazyItemScope and calls renderPanel.
 * Any other kind casts it to Player and calls renderAvatar. Both paths take the composer from the
 * first argument and pass the stored flags and variant along.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
   public final byte kind;
   public final Object target;
   public final ComponentModifier state;
   public final InsetMeasure theme;
   public final float radius;
   public final ShapeHolder shape;
   public final Function1 onClick;
   public final ThreeArgFunction colors;
   public final int flags;
   public final byte variant;

   public ComponentLambda(Object target, ComponentModifier state, InsetMeasure theme, float radius, ShapeHolder shape, Function1 onClick,
         ThreeArgFunction colors, int flags, int variant, byte kind) {
      this.kind = kind;
      this.target = target;
      this.state = state;
      this.theme = theme;
      this.radius = radius;
      this.shape = shape;
      this.onClick = onClick;
      this.colors = colors;
      this.flags = flags;
      // variant arrives as an int and is narrowed to a byte, so values outside -128..127 wrap
      // around.
      this.variant = (byte)variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            LazyItemScope target = (LazyItemScope)this.target;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Bit 0 is forced on before updateChangedFlags, e.g. stored flags 6 become 7.
            int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
            ComposeUtils.renderPanel(target, this.state, this.theme, this.radius, this.shape, this.onClick, this.colors, composer, updatedFlags, this.variant);
            return Unit.INSTANCE;
         }
         default: {
            Player target = (Player)this.target;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int updatedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
            ComposeUtils.renderAvatar(target, this.state, this.theme, this.radius, this.shape, this.onClick, this.colors, composer, updatedFlags, this.variant);
            return Unit.INSTANCE;
         }
      }
   }
}
