/*
 * Builds lookup tables that map the ordinal of each ConfirmationFilter and PricingType constant to
 * a fixed case number from 1 to 3. A switch over those enums can then index by ordinal.
 */
package unnamed;

public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$unnamed$ConfirmationFilter;
    public static final int[] $SwitchMap$unnamed$PricingType;

    static {
        int[] is = new int[ConfirmationFilter.values().length];
        // Each array is sized by values().length and starts all zero. If a constant is absent at
        // runtime, NoSuchFieldError is caught and only that slot stays 0.
        try {
            is[ConfirmationFilter.Confirmed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConfirmationFilter.Rumor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConfirmationFilter.All.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConfirmationFilter = is;
        int[] is1 = new int[PricingType.values().length];
        try {
            is1[PricingType.Fee.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PricingType.ContractDuration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PricingType.Regular.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PricingType = is1;
    }
}
