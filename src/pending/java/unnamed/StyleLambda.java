/*
 * Composable function returning a TextSpan for the stored Card, built with the current colors'
 * typography text style. classId 0 passes false to buildEventText and every other value passes
 * true. Each branch runs inside its own group with a distinct key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StyleLambda implements Function2 {
    public final byte classId;
    public final Card style;

    public StyleLambda(Card style, byte classId) {
        super();
        this.classId = classId;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte id = this.classId;
        Card style = this.style;

        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        switch (id) {
            case 0: {
                Composer2 composer2 = (Composer2) composer;
                // Each start is paired with the endGroup in the same branch, and the differing
                // keys keep the two branches separate in composition.
                composer2.startGroup(489652975);
                TextStyles textStyles = ColorTokens.textStyles;
                SemanticColors colors = ColorTokens.currentColors(composer2);
                TextSpan it = MatchUiHelper.buildEventText(style, colors.typography.textStyle, false, composer2);
                composer2.endGroup(false);
                return it;
            }
            default: {
                Composer2 composer2 = (Composer2) composer;
                composer2.startGroup(-194577330);
                TextStyles textStyles = ColorTokens.textStyles;
                SemanticColors colors = ColorTokens.currentColors(composer2);
                TextSpan it = MatchUiHelper.buildEventText(style, colors.typography.textStyle, true, composer2);
                composer2.endGroup(false);
                return it;
            }
        }
    }
}
