/*
 * Function2 that captures ClickableItem's arguments so that ClickableItem can be called again with
 * a Composer. The second argument is unboxed as a Number and its value is otherwise unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaSlot implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final UiModifier $modifier;
    public final Function0 $content;
    public final Function2 $onClick;
    public final SizeSpec $shape;
    public final ItemColors $colors;

    public ComposableLambdaSlot(UiModifier modifier, Function0 content, boolean enabled, SizeSpec shape, ItemColors colors, Function2 onClick, int changed) {
        this.$modifier = modifier;
        this.$content = content;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = colors;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 1 is OR-ed into the captured changed flags before updateChangedFlags; for example, a
        // captured value of 6 becomes 7.
        ComposeContent.ClickableItem(this.$modifier, this.$content, this.$enabled, this.$shape, this.$colors, this.$onClick, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
