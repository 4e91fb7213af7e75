/*
 * Restartable render lambda: it stores every argument of a ComposeTextUtils.render call and
 * replays them with the composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {
    public final Function2 content;
    public final Function2 footer;
    public final Modifier2 state;
    public final long token;
    public final DensitySpec density;
    public final byte flags;
    public final TextStyleSpec slot;
    public final int index;
    public final short startOffset;
    public final short endOffset;
    public final int changed;
    public final short extra;

    /**
     * Ints are narrowed to byte or short and wrap when out of range. For example, flags 300 is
     * stored as byte 44.
     */
    public UpdateLambda(Function2 content, Function2 footer, Modifier2 state, long token, DensitySpec density, int flags, TextStyleSpec slot, int index, int startOffset, int endOffset, int changed, int extra) {
        this.content = content;
        this.footer = footer;
        this.state = state;
        this.token = token;
        this.density = density;
        this.flags = (byte)flags;
        this.slot = slot;
        this.index = index;
        this.startOffset = (short)startOffset;
        this.endOffset = (short)endOffset;
        this.changed = changed;
        this.extra = (short)extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerScope composerScope = (ComposerScope)composer;
        ((Integer)changed).getClass();
        // The incoming changed value is only null-checked through getClass. The stored flags with
        // bit 0 set (6 becomes 7) go through updateChangedFlags instead.
        ComposeTextUtils.render(this.content, this.footer, this.state, this.token, this.density, this.flags, this.slot, this.index, this.startOffset, this.endOffset, composerScope, ChangedFlagsUtil.updateChangedFlags(this.changed | 1), this.extra);
        return Unit.INSTANCE;
    }
}
