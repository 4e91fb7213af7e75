/*
 * Maps each gv4 constant's ordinal to a case number from 1 to 7 for switch statements. The array
 * is sized from gv4.values(), so any constant not listed keeps the value 0.
 */
package unnamed;

public abstract class MethodToInvokeSwitchMap {
  public static final int[] $SwitchMap$unnamed$gv4 = new int[gv4.values().length];

  static {
    // Each assignment has its own try block, so a constant that is missing at run time
    // (NoSuchFieldError) leaves only its own slot at 0 and the rest are still filled.
    try {
      $SwitchMap$unnamed$gv4[gv4.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$gv4[gv4.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
