/*
 * Function2 that holds the arguments for ContentItem.scrollableList. invoke casts its first
 * argument to Composer and passes the stored values in the order they were captured. The second
 * argument is unboxed as a Number and its value is otherwise unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaSlotFull implements Function2 {
    public final boolean $enabled;
    public final InteractionState $interaction;
    public final UiModifier $modifier;
    public final ClickAction $onClick;
    public final ContentModifier $shape;
    public final float $style;
    public final ContentPadding $padding;
    public final ListState $lazyListState;
    public final Function1 $elevation;
    public final ColorSet $colors;

    public ComposableLambdaSlotFull(ContentPadding padding, UiModifier modifier, ClickAction onClick, ContentModifier contentModifier, float f, ListState lazyListState, ColorSet colors, boolean z, InteractionState interaction, Function1 elevation, int i) {
        this.$padding = padding;
        this.$modifier = modifier;
        this.$onClick = onClick;
        // The ContentModifier argument is stored under the name $shape and is passed in
        // scrollableList's fourth position.
        this.$shape = contentModifier;
        this.$style = f;
        this.$lazyListState = lazyListState;
        this.$colors = colors;
        this.$enabled = z;
        this.$interaction = interaction;
        this.$elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags come from the constant 1772545 through updateChangedFlags, not from
        // any stored field.
        ContentItem.scrollableList(this.$padding, this.$modifier, this.$onClick, this.$shape, this.$style, this.$lazyListState, this.$colors, this.$enabled, this.$interaction, this.$elevation, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(1772545));
        return Unit.INSTANCE;
    }
}
