/*
 * Compose lambda that draws one line of title text: the value from measure on the owner's source,
 * as a string, in the title typography and the given text color over a rounded background of the
 * given color. It renders only when the composer agrees to execute and otherwise skips to the
 * group's end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleComposable implements Function2 {
    public final Engine $owner;
    public final long $backgroundColor;
    public final long $textColor;

    public TitleComposable(Engine engine, long j, long j2) {
        this.$owner = engine;
        this.$backgroundColor = j;
        this.$textColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $default = (Integer) obj2;
        // Only when the low two bits equal 2 is changed false; for example, 2 gives false, while
        // 0, 1 or 3 give true.
        boolean changed = ($default & 3) != 2;
        ComposerHost host = (ComposerHost) composer;
        if (host.shouldExecute($default & 1, changed)) {
            String text = String.valueOf(((SizeSource) this.$owner.source).measure());
            TextStyleSpec titleStyle = TypographyTokens.titleStyle;
            // Built in this order: padding with 8 in its first slot, then withColor using the
            // background color and the 5-radius rounded shape, then symmetric padding of 6.
            Modifier2 modifier = AppHelpers3.paddingValuesDefault(ModifierCompanion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
            CornerShape shape = ShapeFactory.rounded(5.0f);
            TextBlock2.draw(text, AppHelpers3.paddingSymmetricDefault(FootballUiUtils2.withColor(modifier, this.$backgroundColor, shape), 6.0f, 0.0f, 2), this.$textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, host, 0, 0, 131064);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
