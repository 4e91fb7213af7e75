/*
 * Restart lambda for ChatInputBarKt.SendButton. It captures the button's action, modifier, enabled
 * flag and int value, then calls SendButton again with the composer given as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderWrapperParams implements Function2 {
    public final Function0 action;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int primaryValue;
    public final int changedBits;
    public final byte flags;

    public RenderWrapperParams(Function0 function0, Modifier2 modifier, boolean z, int i, int i2, int i3) {
        this.action = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.primaryValue = i;
        this.changedBits = i2;
        // The default-argument mask is narrowed to a byte, so any bits above eight are dropped.
        this.flags = (byte) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 1 forces the re-run to recompose rather than skip.
        int changedBits = ChangedFlagsUtil.updateChangedFlags(this.changedBits | 1);
        ChatInputBarKt.SendButton(this.action, this.modifier, this.enabled, this.primaryValue, (Composer) obj, changedBits, this.flags);
        return Unit.INSTANCE;
    }
}
