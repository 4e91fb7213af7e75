/*
 * Builds lookup tables for four enums: signature encoding, curve type, output prefix type and hash
 * type. Each table maps a constant's ordinal() to a small case number counted from 1, so a switch
 * over one of these enums can index the table by ordinal and branch on the stored number. Each
 * table has values().length slots, so an ordinal that gets no assignment here reads 0. Every
 * assignment sits in its own try/catch for NoSuchFieldError, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * This first table is created by its field initializer, which runs before the static block
     * that fills it.
     */
    public static final int[] $SwitchMap$unnamed$SignatureEncoding = new int[SignatureEncoding.values().length];
    public static final int[] $SwitchMap$unnamed$CurveType;
    public static final int[] $SwitchMap$unnamed$OutputPrefixType;
    public static final int[] $SwitchMap$unnamed$HashType;

    static {
        try {
            $SwitchMap$unnamed$SignatureEncoding[SignatureEncoding.IEEE_P1363.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SignatureEncoding[SignatureEncoding.DER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The other three tables are allocated inside the static block, each just before its own
        // entries are filled.
        $SwitchMap$unnamed$CurveType = new int[CurveType.values().length];
        try {
            $SwitchMap$unnamed$CurveType[CurveType.NIST_P256.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CurveType[CurveType.NIST_P384.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CurveType[CurveType.NIST_P521.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OutputPrefixType = new int[OutputPrefixType.values().length];
        try {
            // The case numbers follow the order of the assignments, not the ordinals. For example,
            // TINK gets 1 and RAW gets 4, whatever their ordinal() values are.
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HashType = new int[HashType.values().length];
        try {
            $SwitchMap$unnamed$HashType[HashType.SHA256.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashType[HashType.SHA384.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashType[HashType.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
