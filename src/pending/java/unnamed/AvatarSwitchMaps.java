/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number, 1 to 4
 * in declaration order here, so code elsewhere can switch on these numbers. Both tables are filled
 * once in the static initializer and never changed afterwards.
 */
package unnamed;

import io.intercom.android.sdk.models.AvatarType;
import io.intercom.android.sdk.models.Header;

/** Ordinal lookup tables for switches over AvatarType and Header.Expanded.Style. */
public abstract class AvatarSwitchMaps {
    public static final int[] $SwitchMap$io$intercom$android$sdk$models$AvatarType;
    public static final int[] $SwitchMap$io$intercom$android$sdk$models$Header$Expanded$Style;

    static {
        // Each table is sized from values() so every ordinal has a slot. Slots that are never
        // assigned stay 0, which matches none of the numbers 1 to 4.
        int[] avatarTypes = new int[AvatarType.values().length];
        // NoSuchFieldError is swallowed so that a constant absent from the enum loaded at run time
        // leaves its slot at 0 and the rest of the table still loads.
        try {
            avatarTypes[AvatarType.FACEPILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            avatarTypes[AvatarType.LAYERED_BUBBLES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            avatarTypes[AvatarType.LOGO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            avatarTypes[AvatarType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$models$AvatarType = avatarTypes;
        int[] headerStyles = new int[Header.Expanded.Style.values().length];
        try {
            headerStyles[Header.Expanded.Style.H1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerStyles[Header.Expanded.Style.PARAGRAPH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headerStyles[Header.Expanded.Style.INTRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            headerStyles[Header.Expanded.Style.GREETING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$models$Header$Expanded$Style = headerStyles;
    }
}
