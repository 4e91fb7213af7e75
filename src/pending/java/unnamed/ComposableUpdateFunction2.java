/*
 * Stored call that replays MatchComposables.render with the colors, modifier, enabled and readOnly
 * flags, text style and content captured at construction. invoke takes a Composer and a boxed
 * Integer and returns Unit. The Integer is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateFunction2 implements Function2 {
   public final boolean enabled;
   public final int flags;
   public final Match colors;
   public final ContentBlock content;
   public final Modifier modifier;
   public final TextStyleHolder textStyle;
   public final boolean readOnly;

   public ComposableUpdateFunction2(Match colors, Modifier modifier, boolean enabled, boolean readOnly, TextStyleHolder textStyle, ContentBlock content, int flags) {
      this.colors = colors;
      this.modifier = modifier;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.textStyle = textStyle;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // Bit 0 is set on the stored flags before they go through
      // ChangedFlagsUtil.updateChangedFlags. The flags that render receives therefore come only
      // from the constructor, never from the Integer argument.
      int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
      MatchComposables.render(this.colors, this.modifier, this.enabled, this.readOnly, this.textStyle, this.content, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
