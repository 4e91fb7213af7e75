/*
 * Composes a labelled toggle row by forwarding its five arguments plus the fixed ModifierCompanion
 * to TextFieldRenderer.render. First it fills in the three-bit group of changed for every argument
 * the caller left unset, asking the composer whether that argument differs from last time.
 * shouldExecute then decides whether to render or to skip the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleContentRenderer implements FiveArgComposable {
    @Override
    public final Object invoke(Object labelArg, Boolean checkedArg, Object valueArg, Object trailingArg, Object onToggleArg, ComposerImpl composer, Integer changedArg) {
        String label = (String) labelArg;
        boolean checked = checkedArg;
        TextValue value = (TextValue) valueArg;
        ThreeArgFunction trailing = (ThreeArgFunction) trailingArg;
        Function0 onToggle = (Function0) onToggleArg;
        int changed = changedArg;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(value) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 131072 : 65536;
        }
        // Example: a new label records 32 in bits 4-6, so bit 4 drops out of the masked value and
        // it can no longer equal 599186.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            TextFieldRenderer.render(label, checked, value, modifier, trailing, onToggle, composer,
                    dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
