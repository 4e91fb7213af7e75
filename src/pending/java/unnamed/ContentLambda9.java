/*
 * Stores eleven constructor arguments and, when invoked with a composer and an Integer, passes
 * them back to FootballUiUtils2.StatsSectionTable with a recomputed flags value, always returning
 * Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda9 implements Function2 {
    public final List colors;
    public final DragState degrees;
    public final short flags;
    public final ComposableContent iconSize;
    public final Modifier2 iconTint;
    public final boolean modifier;
    public final float onClick;
    public final Function1 onSelected;
    public final boolean segments;
    public final ScrollConnection strokeWidth;
    public final int changed;
    private final int modifierValue;

    public ContentLambda9(List list, DragState dragState, Modifier2 modifier2, Function1 function1, int i, boolean z, float f, ScrollConnection scrollConnection, ComposableContent composableContent, int i2, int i3) {
        this.colors = list;
        this.degrees = dragState;
        this.iconTint = modifier2;
        this.onSelected = function1;
        // Any nonzero i becomes true; the original value of i is kept and passed on to the call.
        this.modifier = i != 0;
        this.modifierValue = i;
        this.segments = z;
        this.onClick = f;
        this.strokeWidth = scrollConnection;
        this.iconSize = composableContent;
        this.changed = i2;
        // Narrowed to short, so only the low 16 bits survive, e.g. 65536 is stored as 0.
        this.flags = (short) i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before ChangedFlagsUtil.updateFlags transforms
        // it, e.g. changed 6 goes in as 7.
        int iArrX = ChangedFlagsUtil.updateFlags(this.changed | 1);
        // Passes modifierValue, the original int, not the boolean modifier field, and flags
        // widened back from short.
        FootballUiUtils2.StatsSectionTable(this.colors, this.degrees, this.iconTint, this.onSelected, this.modifierValue, this.segments, this.onClick, this.strokeWidth, this.iconSize, composer, iArrX, this.flags);
        return Unit.INSTANCE;
    }
}
