/*
 * Two-argument composable function that re-invokes a list section with stored arguments. Kind 0
 * calls ListSections.primarySection, and any other kind calls secondarySection, both with the
 * stored items, text styles, number format and modifier. The stored flags get bit 0 set and pass
 * through Flags2.updateChangedFlags before the call.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final byte kind;
    public final List items;
    public final TextStyles theme;
    public final DecimalFormat numberFormat;
    public final Modifier2 modifier;
    public final int flags;

    public ListSectionLambda(List items, TextStyles theme, DecimalFormat numberFormat, Modifier2 modifier, int flags, byte kind) {
        this.kind = kind;
        this.items = items;
        this.theme = theme;
        this.numberFormat = numberFormat;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = Flags2.updateChangedFlags(flags | 1);
                ListSections.primarySection(items, this.theme, numberFormat, modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i1 = Flags2.updateChangedFlags(flags | 1);
                ListSections.secondarySection(items, this.theme, numberFormat, modifier, composer1, i1);
                return Unit.INSTANCE;
            }
        }
    }
}
