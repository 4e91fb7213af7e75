/*
 * Recomposition callback that re-runs one of three time-picker composables with the captured
 * modifiers, callback, enabled flag and changed flags. Kind 0 calls TimePickerDial, kind 1
 * TimePickerHeader, and any other kind TimePickerLayout. The second constructor always selects
 * kind 2, the layout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public final Modifiers modifier;
    public final Modifier2 state;
    public final int flags;
    public final TimePickerState callback;
    public final boolean enabled;
    public final byte kind;

    public ComposableThunk(Modifiers modifiers, Modifier2 modifier, TimePickerState callback, boolean enabled, int changeFlags, byte kind) {
        this.kind = kind;
        this.modifier = modifiers;
        this.state = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.flags = changeFlags;
    }

    /**
     * The two constructors take the Modifiers and Modifier2 arguments in opposite order but store
     * them in the same fields.
     */
    public ComposableThunk(Modifier2 modifier, Modifiers modifiers, TimePickerState callback, boolean enabled, int changeFlags) {
        this.kind = 2;
        this.state = modifier;
        this.modifier = modifiers;
        this.callback = callback;
        this.enabled = enabled;
        this.flags = changeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changeFlags).getClass();
                // Bit 0 is set on the captured flags before updateChangedFlags runs. The Integer
                // argument is only cast and checked for null, and its value is not used.
                int i = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                ClockUtils.TimePickerDial(i, this.modifier, composer2, this.state, this.callback, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) changeFlags).getClass();
                int i = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                ClockUtils.TimePickerHeader(i, this.modifier, composer2, this.state, this.callback, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changeFlags).intValue();
                int i = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
                ClockUtils.TimePickerLayout(i, this.modifier, composer2, this.state, this.callback, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
