/*
 * Maps each Variance ordinal to a switch case number from 1 to 3; NoSuchFieldError is caught so a
 * constant missing at runtime leaves its slot at 0.
 */
package unnamed;

public abstract class VarianceSwitchMap {
   public static final int[] $SwitchMap$unnamed$Variance;

   static {
      int[] ordinals = new int[Variance.values().length];
      try {
         ordinals[Variance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Variance.IN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Variance.OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$Variance = ordinals;
   }
}
