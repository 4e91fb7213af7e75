/*
 * Captures every argument of one PaneLayout.render call, so a composer can invoke it again later
 * with the same modifier, slots, state, colors, alpha and style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 implements Function2 {
    public final Modifier3 modifier;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 content;
    public final PaneState state;
    public final qlb colors;
    public final float alpha;
    public final FilterSpec style;
    public final int flags;

    public ContentLambda11(Modifier3 modifier, Function2 content, Function2 header, Function2 footer, PaneState state, qlb colors, float alpha, FilterSpec style, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.state = state;
        this.colors = colors;
        this.alpha = alpha;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = flags;
        // Bit 0 is set on the stored flags and the result goes through updateChangedFlags before
        // rendering; for example, stored flags 6 become 7 before that call.
        int flags = Flags2.updateChangedFlags(i | 1);
        PaneLayout.render(modifier, content, header, footer, state, colors, alpha, style, (Composer) p1, flags);
        // The call is made only for its rendering effect, so Unit is returned.
        return Unit.INSTANCE;
    }
}
