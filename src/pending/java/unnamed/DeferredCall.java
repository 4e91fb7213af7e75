/*
 * Captures the arguments for one ComposableRowWidget.iconLabel call and replays them when invoked
 * with a composer. Each invocation passes the same stored values, so repeated calls render
 * identically.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {
    public final String name;
    public final Modifier2 config;
    public final long timeout;
    public final float scale;
    public final long delay;
    public final bo4 style;
    public final long offset;
    public final long limit;

    /**
     * Fields are assigned in parameter order, whatever their names suggest, and invoke passes them
     * to iconLabel in that same order; for example panelColor lands in timeout and becomes
     * iconLabel's third argument.
     */
    public DeferredCall(String str, Modifier2 modifier2, long panelColor, float strokeWidth, long textColor, bo4 fontWeight, long letterSpacingSp, long iconSizeDp, int i) {
        this.name = str;
        this.config = modifier2;
        this.timeout = panelColor;
        this.scale = strokeWidth;
        this.delay = textColor;
        this.style = fontWeight;
        this.offset = letterSpacingSp;
        this.limit = iconSizeDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o12 composer = (o12) obj;
        ((Integer) obj2).getClass();
        // The flags come only from the constant 1, not from the incoming Integer.
        int flags = ChangedFlagsUtil.updateFlags(1);
        ComposableRowWidget.iconLabel(this.name, this.config, this.timeout, this.scale, this.delay, this.style, this.offset, this.limit, composer, flags);
        return Unit.INSTANCE;
    }
}
