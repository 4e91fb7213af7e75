/*
 * Maps each ContentDirection ordinal to a case number: Ltr to 1, Rtl to 2, and any other constant
 * to 0.
 */
package unnamed;

public abstract class LayoutDirectionMapping {
   public static final int[] $SwitchMap$unnamed$ContentDirection;

   static {
      int[] ordinals = new int[ContentDirection.values().length];
      // Catching NoSuchFieldError means a constant missing at run time stays unmapped at 0 instead
      // of failing class loading.
      try {
         ordinals[ContentDirection.Ltr.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ContentDirection.Rtl.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ContentDirection = ordinals;
   }
}
