/*
 * Re-runs WidgetHelpers.ImageIconRow with the captured style, modifier, spacing and flags against
 * the composer it receives, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final AdminAvatar style;
    public final Modifier2 modifier;
    public final float spacing;
    public final int changed;
    public final byte flags;

    public ComposableInvoker2(AdminAvatar style, Modifier2 modifier, float spacing, int changed, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerHandle composer = (ComposerHandle) p1;
        ((Integer) p2).intValue();
        // The incoming int is not used. Instead, the saved changed mask with bit 0 set is passed
        // through updateChangedFlags.
        int changed1 = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        WidgetHelpers.ImageIconRow(this.style, this.modifier, this.spacing, composer, changed1, this.flags);
        return Unit.INSTANCE;
    }
}
