/*
 * Holds the arguments for a result-badge composable and replays them when invoked with a composer
 * and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    public final ResultBadgeData resultBadge;
    public final Modifier2 modifier;
    public final float scale;
    public final long duration;
    public final Function0 callback;
    public final short flags;
    public final byte mask;

    public ComposableInvoker3(ResultBadgeData resultBadgeData, Modifier2 modifier2, float f, long j, Function0 function0, int i, int i2) {
        this.resultBadge = resultBadgeData;
        this.modifier = modifier2;
        this.scale = f;
        this.duration = j;
        this.callback = function0;
        // Only the low 16 bits of the changed flags and the low 8 bits of the mask are kept.
        this.flags = (short) i;
        this.mask = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the changed flags before the update; for example, 6 becomes 7.
        MatchUiHelper.renderResultBadge(this.resultBadge, this.modifier, this.scale, this.duration, this.callback, (ComposerHandle) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
