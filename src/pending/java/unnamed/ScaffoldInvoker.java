/*
 * Function that holds the arguments of one ActionSheet call so it can be run again with a new
 * Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldInvoker implements Function2 {
    public final SheetState state;
    public final Function0 slot1;
    public final Function0 slot2;
    public final Function0 slot3;
    public final short flags;
    public final byte mask;

    public ScaffoldInvoker(SheetState state, Function0 slot1, Function0 slot2, Function0 slot3, int flags, int mask) {
        this.state = state;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        // Narrowed on storage: flags keeps its low 16 bits and mask its low 8.
        this.flags = (short) flags;
        this.mask = (byte) mask;
    }

    // Re-invokes the composable with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is always set before the update: flags 6 becomes 7.
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        SharedUtils.ActionSheet(this.state, this.slot1, this.slot2, this.slot3, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
