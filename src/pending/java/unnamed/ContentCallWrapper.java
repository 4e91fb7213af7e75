/*
 * Captures the arguments of one ContentCalls.render call so that the call can be replayed later as
 * a two-argument function taking a Composer and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentCallWrapper implements Function2 {

    public final LayoutDirection typography;
    public final String title;
    public final String subtitle;
    public final Modifier2 modifier;
    public final Function1 onClick;
    public final int flags;
    public final CachedSettingsScope contentParams;
    public final Visibility2 colors;
    public final LoadResult contentStyle;

    /**
     * Parameters land in fields whose names differ from their types, e.g. the LoadResult becomes
     * contentStyle and the Visibility2 becomes colors.
     */
    public ContentCallWrapper(CachedSettingsScope cachedSettingsScope, LoadResult loadResult, String str, String str2, Modifier2 modifier2, Visibility2 visibility2, LayoutDirection layoutDirection, Function1 function1, int i) {
        this.contentParams = cachedSettingsScope;
        this.contentStyle = loadResult;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier2;
        this.colors = visibility2;
        this.typography = layoutDirection;
        this.onClick = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked by getClass, which throws on null; the stored flags
        // with bit 1 set go through updateChangedFlags instead.
        ContentCalls.render(this.contentParams, this.contentStyle, this.title, this.subtitle, this.modifier, this.colors, this.typography, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
