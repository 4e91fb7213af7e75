/*
 * An item lambda that renders content for a tab index. The index of StatsTab.Teams shows the
 * tournament content with the header style, and the index of StatsTab.Players shows the event card
 * with the content style and the selection callback. Any other index emits an empty replace group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabContentRenderer implements ComposableContent4 {
    public final DelegatingScope2 sheetState;
    public final CalendarRepository headerStyle;
    public final ContentModifier navController;
    public final CalendarRepository contentStyle;
    public final Function1 onSelect;

    public TabContentRenderer(DelegatingScope2 sheetState, CalendarRepository headerStyle, ContentModifier navController, CalendarRepository contentStyle, Function1 onSelect) {
        this.sheetState = sheetState;
        this.headerStyle = headerStyle;
        this.navController = navController;
        this.contentStyle = contentStyle;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItemScope itemScope = (ListItemScope) obj;
        int intValue = (Integer) obj2;
        ComposerHandle o4 = (ComposerHandle) obj3;
        int intValue2 = (Integer) obj4;
        itemScope.getClass();
        // If the caller left bits 4 and 5 (mask 48) unset, the index is compared: a change sets
        // 32, and no change sets 16.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((Composer2) o4).changedInt(intValue) ? 32 : 16;
        }
        // Mask 145 takes bits 0, 4 and 7, and skipping is allowed only when they equal 144; for
        // example, an unchanged index (16) plus 128 gives 144.
        if (((Composer2) o4).shouldExecute(intValue2 & 1, (intValue2 & 145) != 144)) {
            // Tab positions are read from the entry order on every call, so reordering StatsTab
            // changes which index shows which screen.
            int indexOf = StatsTab.getEntries().indexOf(StatsTab.Teams);
            if (intValue == indexOf) {
                Composer2 c2 = (Composer2) o4;
                // Each branch has its own replace-group key, so switching tabs replaces the slots
                // rather than reusing them.
                c2.startReplaceGroup(2122836462);
                TournamentScreens.TournamentContent(this.sheetState, androidx.compose.foundation.layout.b.c, this.headerStyle, this.navController, c2, 48);
                c2.endGroup(false);
            } else if (intValue == StatsTab.getEntries().indexOf(StatsTab.Players)) {
                Composer2 c2 = (Composer2) o4;
                c2.startReplaceGroup(2122842523);
                AppUtils6.EventCard(this.sheetState, androidx.compose.foundation.layout.b.c, this.contentStyle, this.navController, this.onSelect, c2, 48);
                c2.endGroup(false);
            } else {
                ((Composer2) o4).startReplaceGroup(1383804106);
                ((Composer2) o4).endGroup(false);
            }
        } else {
            ((Composer2) o4).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
