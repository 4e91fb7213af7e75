/*
 * Maps AuthResult and ConfigResult ordinals to fixed case numbers starting at 1, for switches that
 * index these tables instead of raw ordinals. A constant missing at run time raises
 * NoSuchFieldError. The error is caught, and that constant's slot stays 0.
 */
package unnamed;

public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$unnamed$AuthResult = new int[AuthResult.values().length];
    public static final int[] $SwitchMap$unnamed$ConfigResult;

    static {
        try {
            $SwitchMap$unnamed$AuthResult[AuthResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResult[AuthResult.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResult[AuthResult.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConfigResult = new int[ConfigResult.values().length];
        try {
            $SwitchMap$unnamed$ConfigResult[ConfigResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigResult[ConfigResult.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
