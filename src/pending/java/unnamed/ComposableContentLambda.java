/*
 * Composable two-argument lambda that loads a painter from textResId and draws it through
 * TextBlock.TextBlockImpl. Kind 0 passes 20.0f to the modifier call and any other kind passes
 * 16.0f; apart from that size the two branches are the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final byte kind;
    public final int textResId;

    public ComposableContentLambda(int i, byte b) {

        this.kind = b;
        this.textResId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = kind;
        int i = textResId;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;

                // Drawing is skipped only when the low two flag bits equal 2 and the composer is
                // skipping; flags 2 with skipping on skip, while flags 3 or 0 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    TextBlock.TextBlockImpl(AppUiUtils2.loadPainterResource(i, 0, composer), null, androidx.compose.foundation.layout.b.o(modifierCompanion, 20.0f), 0L, composer, 440, 8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;

                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    float spacing = Dimens.spacing;
                    TextBlock.TextBlockImpl(AppUiUtils2.loadPainterResource(i, 0, composer2), null, androidx.compose.foundation.layout.b.o(modifierCompanion, 16.0f), 0L, composer2, 440, 8);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
