/*
 * Lookup table from MessageMethod ordinals to case numbers 1 through 7, filled once in the static
 * initializer for switches over that enum.
 */
package unnamed;

public abstract class MessageMethodSwitchMap {
   /**
    * Sized from values() at class load, so unassigned slots stay 0; each store is wrapped in its
    * own try, so a constant missing at run time leaves its slot 0 instead of failing class
    * initialization.
    */
   public static final int[] METHOD_SWITCH_MAP = new int[MessageMethod.values().length];

   static {
      try {
         METHOD_SWITCH_MAP[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         METHOD_SWITCH_MAP[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
   }
}
