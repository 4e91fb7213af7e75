/*
 * Function2 that recomposes AppUtils.SectionDivider with the captured modifier, insets, dimension
 * and shape; the incoming flag argument is unboxed but not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final Modifier2 modifier;
    public final InsetMeasure insetMeasure;
    public final float dimension;
    public final ShapeSpec shape;
    public final int changed;

    public ButtonContentLambda(Modifier2 modifier, InsetMeasure insetMeasure, float dimension, ShapeSpec shape, int changed) {

        this.modifier = modifier;
        this.insetMeasure = insetMeasure;
        this.dimension = dimension;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composer2 = (Composer) composer;

        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured flags before ComposeFlags.updateChangedFlags normalises
        // them; changed 6 becomes 7 before the call.
        int updated = ComposeFlags.updateChangedFlags(changed | 1);
        AppUtils.SectionDivider(modifier, insetMeasure, dimension, shape, composer2, updated);
        return Unit.INSTANCE;
    }
}
