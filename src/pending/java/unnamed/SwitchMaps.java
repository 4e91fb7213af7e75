/*
 * Two lookup tables turn HashAlgorithm and KeyPrefixType ordinals into switch case numbers, filled
 * in one static block. Each array is sized from values(), so unlisted ordinals keep 0.
 */
package unnamed;

public abstract class SwitchMaps {
   public static final int[] $SwitchMap$unnamed$HashAlgorithm = new int[HashAlgorithm.values().length];
   public static final int[] $SwitchMap$unnamed$KeyPrefixType;

   static {
      // Each assignment has its own try, so a constant missing at run time, reported as
      // NoSuchFieldError, leaves the other entries set.
      try {
         $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA224.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA256.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA384.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA512.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      // Allocated after the hash table is filled; it repeats KeyTypeSwitchMap's mapping in a
      // separate array.
      $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];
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
