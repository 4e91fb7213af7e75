package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda that captures a DropDownMenu's arguments. On each invocation it either
 * renders the menu or tells the Composer to skip the group.
 */
public final class ThemeContentLambda implements Function2 {
    public final ColorScheme colors;
    public final boolean enabled;
    public final float alpha;
    public final SizeState state;
    public final Modifier2 modifier;
    public final MutableState typography;
    public final SizeSpec icon;
    public final long timeoutMillis;
    public final ScrollState2 shapes;
    public final ComposableLambdaImpl hostContext;

    public ThemeContentLambda(SizeState sizeState, Modifier2 modifier2, boolean z, ColorScheme colorScheme, MutableState mutableState, ScrollState2 scrollState2, SizeSpec sizeSpec, long j, float f, ComposableLambdaImpl composableLambdaImpl) {
        this.state = sizeState;
        this.modifier = modifier2;
        this.enabled = z;
        this.colors = colorScheme;
        this.typography = mutableState;
        this.shapes = scrollState2;
        this.icon = sizeSpec;
        this.timeoutMillis = j;
        this.alpha = f;
        this.hostContext = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer2 composer2 = (Composer2) composer;
        // shouldExecute receives bit 0 of the flags, and whether the two low bits differ from 2.
        // For example, 2 gives (0, false) and 3 gives (1, true). When the result is false the
        // group is skipped.
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The pointer filter is built from enabled and the state's width and height sources.
            // It is rebuilt on every execution, not cached between invocations.
            Modifier2 modifierPointerInput = ComposeSupport.withPointerFilter(this.modifier, new MultiCaseLambda(this.enabled, this.state.widthSource, this.state.heightSource, (byte) 0));
            // The captured values are passed in an order different from the constructor's, with a
            // fixed flags value of 384 rather than anything derived from the incoming int.
            DateFormatter.DropDownMenu(modifierPointerInput, this.colors, this.typography, this.shapes, this.icon, this.timeoutMillis, this.alpha, this.hostContext, composer2, 384);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
