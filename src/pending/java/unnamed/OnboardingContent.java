/*
 * Composable body chosen by the kind byte: kind 0 draws an action button with the string
 * "onboarding:skip" and IconCache.skipContent, any other kind draws an icon button with a 48.0f
 * argument, colors from the current theme, and IconCache.iconContent. Both branches skip when the
 * composer says nothing must run; otherwise they rebuild the remembered click action only when the
 * navigator, scope, screen ordinal or onSkip changed, or nothing was remembered yet. Kind 0 builds
 * the OnboardingClickAction with byte 1, the other branch with byte 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingContent implements ThreeArgFunction {
    public final byte kind;
    public final CoroutineScope2 navigator;
    public final Function0 onSkip;
    public final SyncStateHolder scope;
    public final ScreenName state;

    public OnboardingContent(CoroutineScope2 coroutineScope2, SyncStateHolder syncStateHolder, ScreenName screenName, Function0 function0, byte b) {
        this.kind = b;
        this.navigator = coroutineScope2;
        this.scope = syncStateHolder;
        this.state = screenName;
        this.onSkip = function0;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ContentScope contentScope = (ContentScope) obj;
                UiComposer uiComposer = (UiComposer) obj2;
                int charValue = ((Integer) obj3).intValue();
                contentScope.getClass();
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                // Passes bit 0 of the flags and whether bits 0 and 4 differ from the pattern of
                // bit 4 set, bit 0 clear; e.g. flags 16 give (0, false), 17 give (1, true), 0 give
                // (0, true).
                if (composer.shouldRun(charValue & 1, (charValue & 17) != 16)) {
                    CoroutineScope2 coroutineScope2 = this.navigator;
                    // Non-short-circuit | makes every check run even after an earlier one returns
                    // true.
                    boolean f = composer.instanceChanged(coroutineScope2) | composer.valueChanged(this.scope) | composer.intChanged(this.state.ordinal());
                    Function0 function0 = this.onSkip;
                    boolean g = composer.valueChanged(function0) | f;
                    Object P = composer.remembered();
                    // A remembered value equal to ComposeRuntime.EMPTY means nothing was stored
                    // yet, so the action is built then too.
                    if (g || P == ComposeRuntime.EMPTY) {
                        P = new OnboardingClickAction(coroutineScope2, this.scope, this.state, function0, (byte) 1);
                        composer.updateRemembered(P);
                    }
                    ButtonComposables.actionButton((Function0) P, androidx.compose.ui.platform.a.a(ModifierCompanion.INSTANCE, "onboarding:skip"), false, null, null, null, IconCache.skipContent, composer, 805306416, 508);
                } else {
                    // When shouldRun is false, the composer skips the group and no button is
                    // emitted.
                    composer.skipGroup();
                }
                break;
            }
            default: {
                // Reached for any kind other than 0.
                LayoutScope layoutScope = (LayoutScope) obj;
                UiComposer uiComposer2 = (UiComposer) obj2;
                int charValue2 = ((Integer) obj3).intValue();
                layoutScope.getClass();
                UiComposerImpl composer2 = (UiComposerImpl) uiComposer2;
                if (composer2.shouldRun(charValue2 & 1, (charValue2 & 17) != 16)) {
                    CoroutineScope2 coroutineScope22 = this.navigator;
                    boolean f2 = composer2.instanceChanged(coroutineScope22) | composer2.valueChanged(this.scope) | composer2.intChanged(this.state.ordinal());
                    Function0 function03 = this.onSkip;
                    boolean g2 = composer2.valueChanged(function03) | f2;
                    Object P2 = composer2.remembered();
                    if (g2 || P2 == ComposeRuntime.EMPTY) {
                        P2 = new OnboardingClickAction(coroutineScope22, this.scope, this.state, function03, (byte) 0);
                        composer2.updateRemembered(P2);
                    }
                    Function0 function023 = (Function0) P2;
                    Modifier2 g3 = androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, 48.0f);
                    ContentModifier contentModifier = Dimens2.DEFAULTS;
                    ThemeTokens themeTokens = ColorTokens.THEME;
                    ButtonComposables.iconButton(function023, g3, false, null, Dimens2.buttonColors(ColorTokens.current(composer2).color, 0L, 0L, 0L, composer2, 14), null, null, null, IconCache.iconContent, composer2, 805306368, 492);
                } else {
                    composer2.skipGroup();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
