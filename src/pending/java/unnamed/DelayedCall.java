/*
 * Wraps one of three composable renderers as a two-argument function. Each constructor fixes the
 * type byte and stores three values in first, second and third. invoke casts them back and calls
 * the matching renderer with the Composer it receives. The second invoke argument must be a
 * non-null Integer, but its value is ignored. Type 0 renders a text field, type 1 a status chip,
 * and any other type a section title.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelayedCall implements Function2 {
    /**
     * Narrowed to a byte, so only the low 8 bits of the passed int survive: 200 is stored as -56.
     */
    public final byte flags;
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds type 1 with state in first, modifier in second and colors in third. The last int
     * becomes flags.
     */
    public DelayedCall(AppHelpers state, Modifier2 modifier, ColorValue colors, int i, int i2) {
        this.type = (byte) 1;
        this.first = state;
        this.second = modifier;
        this.third = colors;
        this.flags = (byte) i2;
    }

    /**
     * Builds type 0. Note that modifier goes to second and state to first, matching the fields
     * case 0 reads back.
     */
    public DelayedCall(Modifier2 modifier, TextValue state, Function1 function1, int i, int i2) {
        this.type = (byte) 0;
        this.second = modifier;
        this.first = state;
        this.third = function1;
        this.flags = (byte) i2;
    }

    /**
     * Builds type 2 with the title text in second and the span in first. Its single int becomes
     * flags.
     */
    public DelayedCall(String str, TextSpan annotatedString, TextStyle style, int i) {
        this.type = (byte) 2;
        this.second = str;
        this.first = annotatedString;
        this.third = style;
        this.flags = (byte) i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Modifier2 modifier = (Modifier2) this.second;
                TextValue state = (TextValue) this.first;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 0 and 1 use fixed changed-flag inputs, 1 and 49, and pass flags separately
                // as the final argument.
                int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);
                TextFieldRenderer.render(modifier, state, function1, composer, changedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                AppHelpers appHelpers = (AppHelpers) this.first;
                Modifier2 modifier2 = (Modifier2) this.second;
                ColorValue colors = (ColorValue) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StatusChipComposables.StatusChip(appHelpers, modifier2, colors, composer2, ChangedFlagsUtil.updateChangedFlags(49), this.flags);
                return Unit.INSTANCE;
            default:
                String str = (String) this.second;
                TextSpan annotatedString = (TextSpan) this.first;
                TextStyle style = (TextStyle) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here flags is ORed with 1 to form the changed-flag input: stored flags 6 become
                // 7, and no separate flags argument follows.
                MatchUiHelper.renderSectionTitle(str, annotatedString, style, composer3, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
