/*
 * Draws one of three action buttons, chosen by the kind byte. Each branch reads the composer flags
 * and asks shouldExecute whether to run. If it should, the branch builds a label from a string
 * resource, an end-padded modifier and a click callback bound to target, then passes them to
 * AppUiUtils.ActionButton. The callback is kept in the composer's remembered-value slot and
 * rebuilt only when target changes. If no run is needed, the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionButtonContent implements ThreeArgFunction {
    /**
     * Picks the branch in invoke: 0 and 1 use BooleanStateSetter callbacks, and every other value,
     * negatives included, takes the default branch.
     */
    public final byte kind;
    /**
     * Passed to ActionButton and to the callback; whether it has changed decides if the cached
     * callback is replaced.
     */
    public final Engine target;

    public ActionButtonContent(Engine target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        byte kind = this.kind;
        // Marker compared with rememberedValue() to tell an empty slot from a stored callback.
        PreferencesSerializer sentinel = ComposeRuntime.EMPTY;
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    ActionScope actionScope = (ActionScope) scope;
                    o12 composerArg = (o12) composer;
                    int flagBits = (Integer) flags;
                    actionScope.getClass();
                    // Only flag bits 0 and 4 matter here: flags 16 masks to 16, so needsRun is
                    // false, while 0 or 17 give true; bit 0 also goes to shouldExecute on its own
                    // as forceBit.
                    boolean needsRun = (flagBits & 0x11) != 16 ? true : fallback;
                    int forceBit = flagBits & 1;
                    Composer2 composerImpl = (Composer2) composerArg;
                    if (composerImpl.shouldExecute(forceBit, needsRun)) {
                        String label = StringResources.getString(composerImpl, 2131821482);
                        Modifier2 modifier = AppHelpers3.paddingValuesDefault(ModifierCompanion.defaultModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                        tp4 colorScheme = ColorTokens.colors;
                        long primary = ColorTokens.getColorScheme(composerImpl).palette.primary;
                        long onPrimary = ColorTokens.getColorScheme(composerImpl).palette.onPrimary;
                        Engine engine = this.target;
                        boolean changed = composerImpl.changed(engine);
                        Object callback = composerImpl.rememberedValue();
                        // A new callback is made on first use, while the slot still holds the
                        // sentinel, or after changed(engine) reports a new engine, and
                        // updateRememberedValue keeps it for later passes.
                        if (changed || callback == sentinel) {
                            callback = new BooleanStateSetter(engine, (byte) 1);
                            composerImpl.updateRememberedValue(callback);
                        }
                        // Only this variant passes the theme's primary and onPrimary colors; the
                        // other two pass 0L for both and 24 as the last argument.
                        AppUiUtils.ActionButton(label, engine, modifier, primary, onPrimary, (Function1) callback, composerImpl, 384, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActionScope actionScope = (ActionScope) scope;
                    o12 composerArg = (o12) composer;
                    int flagBits = (Integer) flags;
                    actionScope.getClass();
                    boolean needsRun = (flagBits & 0x11) != 16;
                    int forceBit = flagBits & 1;
                    Composer2 composerImpl = (Composer2) composerArg;
                    if (composerImpl.shouldExecute(forceBit, needsRun)) {
                        String label = StringResources.getString(composerImpl, 2131822052);
                        Modifier2 modifier = AppHelpers3.paddingValuesDefault(ModifierCompanion.defaultModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                        Engine engine = this.target;
                        boolean changed = composerImpl.changed(engine);
                        Object callback = composerImpl.rememberedValue();
                        if (changed || callback == sentinel) {
                            callback = new BooleanStateSetter(engine, (byte) 0);
                            composerImpl.updateRememberedValue(callback);
                        }
                        AppUiUtils.ActionButton(label, engine, modifier, 0L, 0L, (Function1) callback, composerImpl, 384, 24);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ActionScope actionScope = (ActionScope) scope;
                    o12 composerArg = (o12) composer;
                    int flagBits = (Integer) flags;
                    actionScope.getClass();
                    boolean needsRun = (flagBits & 0x11) != 16 ? true : fallback;
                    int forceBit = flagBits & 1;
                    Composer2 composerImpl = (Composer2) composerArg;
                    if (composerImpl.shouldExecute(forceBit, needsRun)) {
                        String label = StringResources.getString(composerImpl, 2131821695);
                        Modifier2 modifier = AppHelpers3.paddingValuesDefault(ModifierCompanion.defaultModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                        Engine engine = this.target;
                        boolean changed = composerImpl.changed(engine);
                        Object callback = composerImpl.rememberedValue();
                        if (changed || callback == sentinel) {
                            // The default variant caches a DispatchingLambda of kind 3 instead of
                            // a BooleanStateSetter.
                            callback = new DispatchingLambda(engine, (byte) 3);
                            composerImpl.updateRememberedValue(callback);
                        }
                        AppUiUtils.ActionButton(label, engine, modifier, 0L, 0L, (Function1) callback, composerImpl, 384, 24);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
