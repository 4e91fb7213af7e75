/*
 * Renders one selectable row by forwarding the captured label, state flags, colours, shape,
 * content slots, size and theme to SelectableRows.DEFAULT.render, together with the slot passed in
 * at call time. invoke follows a composer handshake: it records whether the slot changed, lets the
 * composer decide whether to run, and otherwise skips to the group end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableHostFunction implements ThreeArgFunction {
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final ThemeSpec colors;
    public final ItemProvider2 shape;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 content;
    public final SizeSpec icon;
    public final ContentState theme;

    public ComposableHostFunction(String label, boolean enabled, boolean checked, ThemeSpec colors, ItemProvider2 shape,
                                  Function2 leadingContent, Function2 trailingContent,
                                  Function2 content, SizeSpec icon, ContentState theme) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.content = content;
        this.icon = icon;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object slotArg, Object composerArg, Object flagsArg) {
        Function2 slot = (Function2) slotArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // When neither bit of mask 6 is set, the slot's change state is unknown; changed(slot)
        // fills it in as 4 if changed or 2 if not.
        if ((flags & 6) == 0) {
            flags = flags | (((Composer2) composer).changed(slot) ? 4 : 2);
        }

        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear; for
        // example, flags 18 gives 18 & 19 = 18.
        if (((Composer2) composer).shouldExecute(flags & 1, (flags & 19) != 18)) {
            // flags << 3 & 112 moves the slot's low bits up three places; for example, flags 4
            // becomes 32.
            SelectableRows.DEFAULT.render(this.label, slot, this.enabled, this.checked, this.colors, this.shape, this.leadingContent, this.trailingContent, this.content, this.icon, this.theme, null, null, (Composer2) composer, flags << 3 & 112, 100663296, 196608);
        } else {
            ((Composer2) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
