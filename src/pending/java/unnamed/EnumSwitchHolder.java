/*
 * Builds ordinal-indexed lookup tables that turn PushProvider and SpaceType constants into fixed
 * case numbers starting at 1, so switches do not depend on ordinal order.
 */
package unnamed;

public abstract class EnumSwitchHolder {
    /**
     * FCM maps to 1; every other PushProvider constant stays 0.
     */
    public static final int[] $SwitchMap$unnamed$PushProvider;
    public static final int[] $SwitchMap$unnamed$SpaceType;

    static {
        int[] iArr = new int[PushProvider.values().length];
        try {
            iArr[PushProvider.FCM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$PushProvider = iArr;

        int[] iArr2 = new int[SpaceType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed and leaves its slot at 0. For
        // example, Tickets maps to 4 whatever its ordinal.
        try {
            iArr2[SpaceType.HelpCenter.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr2[SpaceType.Home.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr2[SpaceType.Messages.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr2[SpaceType.Tickets.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$SpaceType = iArr2;
    }
}
