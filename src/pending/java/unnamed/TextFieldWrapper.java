/*
 * Holds the arguments for a toggleable badge composable and replays them when invoked with a
 * composer and an Integer. It keeps the flags as full ints, and it forces the low changed-flag bit
 * on before the ChangedFlagsUtil update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final String text;
    public final boolean enabled;
    public final int lines;
    public final Modifier2 style;
    public final String hint;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean visible;
    public final Function0 onClick;
    public final long duration;
    public final int flags;
    public final int mask;

    public TextFieldWrapper(String str, boolean z, int i, Modifier2 modifier2, String str2, boolean z2, boolean z3, boolean z4, Function0 function0, long j, int i2, int i3) {
        this.text = str;
        this.enabled = z;
        this.lines = i;
        this.style = modifier2;
        this.hint = str2;
        this.readOnly = z2;
        this.singleLine = z3;
        this.visible = z4;
        this.onClick = function0;
        this.duration = j;
        // Kept at full int width, unlike the sibling wrappers, which narrow their flags.
        this.flags = i2;
        this.mask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, though its value is ignored; for example, flags
        // 2 become 3 before the update.
        AppUtils8.toggleableBadge(this.text, this.enabled, this.lines, this.style, this.hint, this.readOnly, this.singleLine, this.visible, this.onClick, this.duration, (ComposerHandle) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
