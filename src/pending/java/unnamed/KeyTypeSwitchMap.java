/*
 * Maps each KeyPrefixType ordinal to a switch case number from 1 to 4. Each entry has its own try,
 * so a constant missing at run time leaves its slot at 0 and the rest set.
 */
package unnamed;

public abstract class KeyTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

   static {
      try {
         $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
