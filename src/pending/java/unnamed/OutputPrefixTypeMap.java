/*
 * Maps each kd8 constant's ordinal to a fixed case number from 1 to 4. The array is sized from
 * kd8.values(), and any constant missing at runtime throws NoSuchFieldError, which is caught so
 * its slot stays 0.
 */
package unnamed;

public abstract class OutputPrefixTypeMap {
    public static final int[] $SwitchMap$unnamed$kd8 = new int[kd8.values().length];

    static {
        try {
            $SwitchMap$unnamed$kd8[kd8.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$kd8[kd8.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$kd8[kd8.TINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$kd8[kd8.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
