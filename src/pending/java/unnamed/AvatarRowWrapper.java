/*
 * Holds the arguments for an avatar-pair row composable and replays them when invoked with a
 * composer. The flags are narrowed on capture, and bit 1 is forced on before the ChangedFlagsUtil
 * update.
 */
package unnamed;

import io.intercom.android.sdk.models.Avatar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarRowWrapper implements Function2 {
    public final float weight;
    public final String label;
    public final Pair pair;
    public final short flags;
    public final byte mask;
    public final Modifier2 modifier;
    public final Avatar avatar;

    public AvatarRowWrapper(Modifier2 modifier2, Avatar avatar, Pair pair, float f, String str, int i, int i2) {
        this.modifier = modifier2;
        this.avatar = avatar;
        this.pair = pair;
        this.weight = f;
        this.label = str;
        // Only the low 16 bits of the changed flags and the low 8 bits of the mask are kept; for
        // example, 0x10001 is stored as 1.
        this.flags = (short) i;
        this.mask = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, or the unboxing above throws; its value is
        // ignored.
        ComposeUtils3.AvatarPairRow(this.modifier, this.avatar, this.pair, this.weight, this.label, (ComposerHandle) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
