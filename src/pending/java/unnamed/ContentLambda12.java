/*
 * Composable content lambda that hands the given color, together with the current default text
 * style, to a remembered ContentLambdaBody built from state and navigation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final long color;
    public final InsetMeasure state;
    public final ThreeArgFunction navigation;

    public ContentLambda12(long color, InsetMeasure state, ThreeArgFunction threeArgFunction) {
        this.color = color;
        this.state = state;
        this.navigation = threeArgFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The int argument packs change bits: 3 gives changed true and flags 1, while 2 gives
        // changed false and flags 0. When shouldCompose says no, the group is skipped.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldCompose(flags, changed)) {
            TextStyle textStyle = ((TextStyles) composer2.consume(LocalTextStyles.KEY)).defaultStyle;
            ComposableLambdaImpl content = ComposeUtils.rememberValueHolder(417635459, true, new ContentLambdaBody(this.state, this.navigation, (byte) 0), composer2);
            MatchComposables.ProvideStyledContent(this.color, textStyle, content, composer2, 384);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
