/*
 * Builds two int tables once, at class load, indexed by enum ordinal, giving TEAMMATE through
 * FACE_PILE the numbers 1 to 4 and MESSAGE and HELP 1 and 2; slots left at 0 belong to constants
 * with no listed case.
 */
package unnamed;

import io.intercom.android.sdk.m5.home.data.IconType;
import io.intercom.android.sdk.models.ActionType;

// Ordinal lookup tables used by switches over IconType and ActionType.
public abstract class IconActionSwitchMaps {
    public static final int[] $SwitchMap$io$intercom$android$sdk$m5$home$data$IconType;
    public static final int[] $SwitchMap$io$intercom$android$sdk$models$ActionType;

    static {
        // Sized by values().length, so every ordinal present at runtime is a valid index.
        int[] iconTypeMap = new int[IconType.values().length];
        // Each store is guarded on its own, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its slot at 0 and the rest still fill.
        try {
            iconTypeMap[IconType.TEAMMATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeMap[IconType.BOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeMap[IconType.FIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeMap[IconType.FACE_PILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$m5$home$data$IconType = iconTypeMap;
        int[] actionTypeMap = new int[ActionType.values().length];
        try {
            actionTypeMap[ActionType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[ActionType.HELP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$models$ActionType = actionTypeMap;
    }
}
