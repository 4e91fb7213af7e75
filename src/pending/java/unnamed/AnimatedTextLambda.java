/*
 * Composable three-argument lambda that, given an animation scope, a composer and change flags,
 * draws a tinted PlayerAvatar offset by (-10, 10) while isLoading is true. Otherwise it draws a
 * caption offset by (-6, 4), but only when text is non-null and showText is true, and draws
 * nothing in every other case.
 */
package unnamed;

import kotlin.Unit;

public final class AnimatedTextLambda implements ThreeArgFunction {
    public final boolean isLoading;
    public final String text;
    public final boolean showText;

    public AnimatedTextLambda(String text, boolean z, boolean z2) {
        this.isLoading = z;
        this.text = text;
        this.showText = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimationScope scope = (AnimationScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        scope.getClass();
        // The group is skipped only when bit 0 of the flags is clear, bit 4 is set and the
        // composer is skipping; flags 16 with skipping on skip, flags 17 always recompose.
        if ((intValue & 17) == 16 && ((ComposerImpl) composer).isSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (this.isLoading) {
                ((ComposerImpl) composer).startReplaceableGroup(-1594514865);
                AppUtils6.PlayerAvatar(CardHelper.offset(modifierCompanion, -10.0f, 10.0f), ColorUtils.fromArgb(4292544041L), 0L, null, composer, 54, 12);
                ((ComposerImpl) composer).endGroup(false);
            } else {
                ((ComposerImpl) composer).startReplaceableGroup(-1594323502);
                String str = this.text;
                // Each branch opens its own replaceable group and closes it on every path, the
                // empty one included, so group starts and ends stay paired.
                if (str == null || !this.showText) {
                    ((ComposerImpl) composer).endGroup(false);
                } else {
                    ComposableRowWidget.captionText(6, composer, CardHelper.offset(modifierCompanion, -6.0f, 4.0f), str);
                    ((ComposerImpl) composer).endGroup(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
