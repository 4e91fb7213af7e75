/*
 * Maps MatchStatus ordinals to switch labels, 1 to 3 for Pre, Live and Post, while other ordinals
 * stay 0.
 */
package unnamed;

public abstract class VariantSwitchMap {
   public static final int[] $SwitchMap$unnamed$MatchStatus;

   static {
      int[] ordinals = new int[MatchStatus.values().length];

      // A missing constant leaves its slot at 0 instead of failing class initialization.
      try {
         ordinals[MatchStatus.Pre.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[MatchStatus.Live.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[MatchStatus.Post.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$unnamed$MatchStatus = ordinals;
   }
}
