/*
 * Builds a table from ItemStatus ordinal to a case number: Downloading gives 1, Selected gives 2
 * and every other constant stays 0.
 */
package unnamed;

public abstract class ItemStatusSwitchMapHolder {
   public static final int[] $SwitchMap$unnamed$ItemStatus;

   static {
      int[] ordinals = new int[ItemStatus.values().length];
      // A NoSuchFieldError for a missing constant is ignored, so that entry stays 0.
      try {
         ordinals[ItemStatus.Downloading.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ItemStatus.Selected.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ItemStatus = ordinals;
   }
}
