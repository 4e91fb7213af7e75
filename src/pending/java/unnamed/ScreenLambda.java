/*
 * Compose content callbacks for a screen's buttons and top bar, all sharing one onAction function
 * and selected by the kind byte. Kinds 0 and 1 draw a selectable card in primary or secondary
 * theme colors. Kind 2 draws the top bar, and any other kind draws a back icon button. Each
 * clickable branch wraps onAction in a CallbackLambda remembered by the composer, so the same
 * click handler survives recomposition until onAction changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {

    public final byte kind;
    public final Function1 onAction;

    public ScreenLambda(Function1 onAction, byte kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    /**
     * The int argument is ignored; this constructor always yields the top-bar kind 2.
     */
    public ScreenLambda(int d, Function1 onAction) {
        kind = 2;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object b, Object c) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) b;
                int flags = (int) c;
                // flag is false only when the low two bits of the flags equal 2. Together with bit
                // 0 it is passed to shouldExecute, which decides whether the body runs or the
                // group is skipped with skipToGroupEnd.
                boolean flag = ((flags & 0x3) != 0x2) ? true : false;
                if (((Composer2) composer).shouldExecute(flags & 0x1, flag)) {
                    boolean changed = ((Composer2) composer).changed(onAction);
                    Object remembered = ((Composer2) composer).rememberedValue();
                    // A new CallbackLambda (kind 1 here) is created only when onAction differs
                    // from the last composition or nothing is remembered yet. Otherwise the stored
                    // instance is reused, so the card keeps receiving the same click callback
                    // object.
                    if (changed || remembered == ComposeRuntime.EMPTY) {
                        remembered = new CallbackLambda(onAction, (byte) 1);
                        ((Composer2) composer).updateRememberedValue(remembered);
                    }
                    final Function0 onClick = (Function0) remembered;
                    final DimensValues modifier = Dimens2.DEFAULTS;
                    final ThemeTokens colors = ColorTokens.DEFAULT;
                    // The card takes the primary and onPrimary colors from the current theme
                    // tokens and the primary button content from CouponsRenderer.
                    SelectableCard.renderSelectableCard(
                            onClick,
                            null,
                            false,
                            null,
                            Dimens2.colors(ColorTokens.current(((Composer2) composer)).primary, ColorTokens.current(((Composer2) composer)).onPrimary, ((Composer2) composer), 0xc),
                            null,
                            CouponsRenderer.primaryButtonContent,
                            ((Composer2) composer),
                            0x30000000,
                            0x1ee);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) b;
                flags = (int) c;
                flag = ((flags & 0x3) != 0x2) ? true : false;
                if (((Composer2) composer).shouldExecute(flags & 0x1, flag)) {
                    boolean changed = ((Composer2) composer).changed(onAction);
                    Object remembered = ((Composer2) composer).rememberedValue();
                    // Same remember rule as kind 0, but the callback is built with kind 0.
                    if (changed || remembered == ComposeRuntime.EMPTY) {
                        remembered = new CallbackLambda(onAction, (byte) 0);
                        ((Composer2) composer).updateRememberedValue(remembered);
                    }
                    final Function0 onClick = (Function0) remembered;
                    final DimensValues modifier = Dimens2.DEFAULTS;
                    final ThemeTokens colors = ColorTokens.DEFAULT;
                    // Differs from kind 0 only in the callback kind, the secondary and onSecondary
                    // colors, and the secondary button content.
                    SelectableCard.renderSelectableCard(
                            onClick,
                            null,
                            false,
                            null,
                            Dimens2.colors(ColorTokens.current(((Composer2) composer)).secondary, ColorTokens.current(((Composer2) composer)).onSecondary, ((Composer2) composer), 0xc),
                            null,
                            CouponsRenderer.secondaryButtonContent,
                            ((Composer2) composer),
                            0x30000000,
                            0x1ee);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                // The second argument is cast to Integer and its value discarded, so a null or
                // non-Integer argument throws before the top bar is drawn.
                composer = (Composer) b;
                ((Integer) (c)).intValue();
                // TopBar receives onAction directly, without remembering, plus changed flags from
                // PackedValue.updateChangedFlags(1).
                TopBarContent.TopBar(onAction, composer, PackedValue.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) b;
                flags = (int) c;
                flag = ((flags & 0x3) != 0x2) ? true : false;
                if (((Composer2) composer).shouldExecute(flags & 0x1, flag)) {
                    // The back button's modifier is built from the modifier companion and the tag
                    // "general:back" through androidx.compose.ui.platform.a.a.
                    final Modifier e = androidx.compose.ui.platform.a.a(ModifierCompanion.INSTANCE, "general:back");
                    boolean changed = ((Composer2) composer).changed(onAction);
                    Object remembered = ((Composer2) composer).rememberedValue();
                    if (changed || remembered == ComposeRuntime.EMPTY) {
                        // The remembered callback here uses kind 17 and goes to IconButton with
                        // the tagged modifier and the back button content.
                        remembered = new CallbackLambda(onAction, (byte) 17);
                        ((Composer2) composer).updateRememberedValue(remembered);
                    }
                    final Function0 onClick = (Function0) remembered;
                    IconButtons.IconButton(onClick, e, false, null, null, CouponsRenderer.backButtonContent, ((Composer2) composer), 1572912, 0x3c);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
