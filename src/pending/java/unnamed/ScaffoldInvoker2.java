/*
 * Function2 that replays a renderActionSheet call with the modifier, three flags and four
 * callbacks captured at construction, taking the composer from its first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldInvoker2 implements Function2 {
    public final boolean $bottomSheetState;
    public final boolean $compact;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onTitle;
    public final boolean $selectedTab;
    public final Modifier2 $this_renderActionSheet;
    public final int $$changed;
    public final short $$dirty;

    public ScaffoldInvoker2(Modifier2 modifier2, boolean bottomSheetState, boolean compact, boolean selectedTab, Function0 onTitle, Function0 onCancel, Function0 onDismiss, Function0 onConfirm, int changed, int dirty) {
        this.$this_renderActionSheet = modifier2;
        this.$bottomSheetState = bottomSheetState;
        this.$compact = compact;
        this.$selectedTab = selectedTab;
        this.$onTitle = onTitle;
        this.$onCancel = onCancel;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$$changed = changed;
        // Only the low 16 bits of dirty survive the cast, so 65537 is kept as 1.
        this.$$dirty = (short) dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, but its value is not used.
        o12 composer = (o12) obj;
        ((Integer) obj2).getClass();
        // The stored $$changed, with bit 0 set, goes through ChangedFlagsUtil.updateChangedFlags
        // and is passed on as the changed argument; $$dirty is forwarded as stored.
        int i = ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1);
        ComposeUtils.renderActionSheet(this.$this_renderActionSheet, this.$bottomSheetState, this.$compact, this.$selectedTab, this.$onTitle, this.$onCancel, this.$onDismiss, this.$onConfirm, composer, i, this.$$dirty);
        return Unit.INSTANCE;
    }
}
