/*
 * Composable lambda with two modes that share one set of fields: a SyncStateHolder and eighteen
 * Function0 callbacks. Kind 1, from the holder-first constructor, re-invokes
 * SettingsScreens.SettingsScreen with the holder and all callbacks in order. Kind 0, from the
 * constructor with three callbacks before the holder, draws a scaffold in the theme background
 * colour. Its top bar is built from the first two callbacks and its body from the holder and the
 * remaining sixteen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final byte kind;
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final SyncStateHolder holder;
    public final Function0 action4;
    public final Function0 action5;
    public final Function0 action6;
    public final Function0 action7;
    public final Function0 action8;
    public final Function0 action9;
    public final Function0 action10;
    public final Function0 action11;
    public final Function0 action12;
    public final Function0 action13;
    public final Function0 action14;
    public final Function0 action15;
    public final Function0 action16;
    public final Function0 action17;
    public final Function0 action18;

    /**
     * Kind 1: the argument order matches SettingsScreen's parameters. The trailing int is accepted
     * but not kept in any field.
     */
    public ScreenContentRenderer(SyncStateHolder syncStateHolder, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function0 function018, int i) {
        this.kind = (byte) 1;
        this.holder = syncStateHolder;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.action4 = function04;
        this.action5 = function05;
        this.action6 = function06;
        this.action7 = function07;
        this.action8 = function08;
        this.action9 = function09;
        this.action10 = function010;
        this.action11 = function011;
        this.action12 = function012;
        this.action13 = function013;
        this.action14 = function014;
        this.action15 = function015;
        this.action16 = function016;
        this.action17 = function017;
        this.action18 = function018;
    }

    /**
     * Kind 0: the two overloads differ only in where the SyncStateHolder appears, and that
     * position alone selects this kind.
     */
    public ScreenContentRenderer(Function0 function0, Function0 function02, Function0 function03, SyncStateHolder syncStateHolder, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function0 function018) {
        this.kind = (byte) 0;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.holder = syncStateHolder;
        this.action4 = function04;
        this.action5 = function05;
        this.action6 = function06;
        this.action7 = function07;
        this.action8 = function08;
        this.action9 = function09;
        this.action10 = function010;
        this.action11 = function011;
        this.action12 = function012;
        this.action13 = function013;
        this.action14 = function014;
        this.action15 = function015;
        this.action16 = function016;
        this.action17 = function017;
        this.action18 = function018;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits equal 2 the inputs are unchanged, and shouldRender may
                // then skip the body.
                boolean shouldCompose = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldRender(skipBit, shouldCompose)) {
                    // The background colour is read from the current theme, so the scaffold
                    // follows theme changes.
                    long background = ThemeColors.current(composer2).background;
                    // Each content lambda is remembered under a fixed key, so the same instance
                    // survives recomposition. The last two ints are renderScaffold's changed mask
                    // and default mask.
                    ComposeUtils.renderScaffold(null,
                            ForzaComposeUtils.rememberLambda(682702572, true, new ScreenTopBar(this.action1, action2, (byte) 0), composer2),
                            null, null, null, 0, background, 0L, null,
                            ForzaComposeUtils.rememberLambda(-1207786303, true,
                                    new ScreenBody(this.action3, holder, action4, action5, action6, action7, action8, action9,
                                            action10, action11, action12, action13, action14, action15, action16, action17, action18),
                                    composer2),
                            composer2, 805306416, 445);
                } else {
                    // Nothing changed, so the previous scaffold output is kept.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                // Only the force bit is passed, so SettingsScreen recomposes on every re-run.
                int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);
                SettingsScreens.SettingsScreen(holder, action1, action2, action3, action4, action5, action6, action7, action8, action9, action10, action11, action12, action13, action14, action15, action16, action17, action18, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
