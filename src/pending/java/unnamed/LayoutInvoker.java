/*
 * Captures the arguments of one LayoutRenderer.render call so a composer can replay it; invoke
 * only null-checks its Integer argument and re-renders with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker implements Function2 {
    public final Function2 content;
    public final short bits;
    public final long endValue;
    public final boolean enabled;
    public final Modifier2 modifierState;
    public final Function0 onTap;
    public final boolean selected;
    public final long startValue;

    /**
     * i2 is narrowed to a short and passed through as the last argument to render.
     */
    public LayoutInvoker(boolean z, Function0 function0, Modifier2 modifier2, boolean z2, Function2 function2, long j, long j2, int i, int i2) {
        this.selected = z;
        this.onTap = function0;
        this.modifierState = modifier2;
        this.enabled = z2;
        this.content = function2;
        this.startValue = j;
        this.endValue = j2;
        this.bits = (short) i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an o12 and the second an Integer, otherwise a
        // ClassCastException is thrown.
        o12 composer = (o12) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 24577 on every call, not from the Integer
        // passed in.
        LayoutRenderer.render(this.selected, this.onTap, this.modifierState, this.enabled, this.content, this.startValue, this.endValue, composer, ChangedFlagsUtil.changedFlags(24577), this.bits);
        return Unit.INSTANCE;
    }
}
