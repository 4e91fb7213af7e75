/*
 * Converts enum constants to small case numbers for switch statements. Each array is sized by its
 * enum's values().length and indexed by ordinal. wuc constants get case numbers 1 to 18 and zuc
 * constants 1 to 9, while any slot left unassigned stays 0. A switch then reads
 * array[constant.ordinal()]: wuc.STRING gives 11, and zuc.ENUM gives 8.
 */
package unnamed;

public abstract class SwitchMapHolder {
   /**
    * Sized to the wuc constants present at run time, so every ordinal is a valid index.
    */
   public static final int[] $SwitchMap$unnamed$wuc = new int[wuc.values().length];
   public static final int[] $SwitchMap$unnamed$zuc;

   static {
      // Each assignment is guarded on its own: a constant that is missing at run time throws
      // NoSuchFieldError, and only its slot stays 0 while the other assignments still run.
      try {
         $SwitchMap$unnamed$wuc[wuc.DOUBLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.FLOAT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.INT64.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.UINT64.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.INT32.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.FIXED64.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.FIXED32.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.BOOL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.GROUP.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.MESSAGE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.STRING.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.BYTES.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.UINT32.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.SFIXED32.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.SFIXED64.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.SINT32.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.SINT64.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$wuc[wuc.ENUM.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      // Created only after all wuc entries are set; the zuc entries below follow the same
      // one-guard-per-constant pattern.
      $SwitchMap$unnamed$zuc = new int[zuc.values().length];
      try {
         $SwitchMap$unnamed$zuc[zuc.INT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.LONG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.FLOAT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.DOUBLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.BOOLEAN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.STRING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.BYTE_STRING.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$zuc[zuc.ENUM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      // MESSAGE takes the last case number, 9; a zuc constant not listed here keeps slot value 0.
      try {
         $SwitchMap$unnamed$zuc[zuc.MESSAGE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
   }
}
