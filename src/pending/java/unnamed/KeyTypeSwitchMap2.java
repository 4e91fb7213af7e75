/*
 * Tables that turn enum ordinals into switch case numbers: SYMMETRIC gives 1 and
 * ASYMMETRIC_PRIVATE 2, while TINK, LEGACY, RAW and CRUNCHY give 1 through 4. Each table is sized
 * from values(), so unassigned constants stay 0, and each assignment catches NoSuchFieldError so a
 * constant missing at run time leaves its slot 0 instead of failing class initialization.
 */
package unnamed;

public abstract class KeyTypeSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$KeyMaterialType = new int[KeyMaterialType.values().length];
    public static final int[] $SwitchMap$unnamed$OutputPrefixType;

    static {
        try {
            $SwitchMap$unnamed$KeyMaterialType[KeyMaterialType.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyMaterialType[KeyMaterialType.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OutputPrefixType = new int[OutputPrefixType.values().length];
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
