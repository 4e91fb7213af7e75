/*
 * A two-argument function that captures every value needed to render one Part and, when invoked
 * with a composer, forwards them all to Toolbar2.renderPart in a fixed order along with a flags
 * value. It keeps no state beyond its final fields and returns Unit.
 */
package unnamed;

import io.intercom.android.sdk.models.Part;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PartContentRenderer implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o12 composer = (o12) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on come from n39.Z(1), not from changedArg.
        int changed = n39.Z(1);
        Toolbar2.renderPart(items, part, this.id, messages, showHeader, showFooter, style, onClick, this.onRetry, onSelect, maxHeight, modifier, composer, changed);
        return Unit.INSTANCE;

    }

    public final List items;
    public final Part part;
    public final boolean showHeader;
    public final boolean showFooter;
    public final PartStyle style;
    public final Function1 onClick;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final float maxHeight;
    public final Modifier2 modifier;
    public final MessageList messages;
    public final long id;

    public PartContentRenderer(List items, Part part, long id, MessageList messages, boolean showHeader, boolean showFooter, PartStyle style, Function1 onClick, Function0 onRetry, Function1 onSelect, float maxHeight, Modifier2 modifier, int changedFlags) {
        this.items = items;
        this.part = part;
        this.id = id;
        this.messages = messages;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.style = style;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.maxHeight = maxHeight;
        this.modifier = modifier;

    }
}
