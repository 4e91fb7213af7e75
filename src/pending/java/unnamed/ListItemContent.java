/*
 * Lazy-list item body that renders one row of player data. invoke receives the item scope, the row
 * index, the Composer and change flags, then draws items[index] through DispatchListContent using
 * a gradient built from the match's two team colors. Extra vertical padding of 8 is added only
 * above the first row and below the last, with the last index measured against rows.size().
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;

public final class ListItemContent implements QuadFunction {
    public final Match match;
    public final List items;
    public final DecimalFormat decimalFormat;
    public final StatisticsData theme;
    public final List rows;

    public ListItemContent(List list, StatisticsData statisticsData, Match match, DecimalFormat decimalFormat, List list2) {
        this.match = match;
        this.items = list;
        this.theme = statisticsData;
        this.decimalFormat = decimalFormat;
        this.rows = list2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SpringTransitions springTransitions = (SpringTransitions) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the bits in mask 6 are unset, this records whether the scope changed: 4 if it
        // changed, 2 if not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(springTransitions) ? 4 : 2;
        }
        // In the same way, the index is recorded in mask 48: 32 if it changed, 16 if not.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The second argument is false only when bits 2, 16 and 128 are set and bit 0 is clear,
        // for example when the flags equal 146.
        if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            List player = (List) this.items.get(intValue);
            composer2.startReplaceGroup(131618901);
            int i = GradientUtils.MODE;
            Match match = this.match;
            ColorValue colorValue = null;
            Team team;
            // Each team color is null when the match or that team is null, and both colors go to
            // GradientUtils.create.
            ColorValue colorValue2 = match != null && (team = match.firstTeam) != null ? new ColorValue(ViewUtils.parseRgbColor(team)) : null;
            Team team2;
            if (match != null && (team2 = match.secondTeam) != null) {
                colorValue = new ColorValue(ViewUtils.parseRgbColor(team2));
            }
            Gradient gradient = GradientUtils.create(colorValue2, colorValue);
            String name = TextStyles.NAME;
            UiModifier fullWidth = androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f);
            // With 3 rows, index 0 gets a top padding of 8, index 2 gets a bottom padding of 8,
            // and index 1 gets neither; 5 is passed as padding's last argument.
            ComposeHelpers.DispatchListContent(this.theme, player, this.match, gradient, this.decimalFormat, PaddingHelpers.padding(TextStyles.itemModifier(fullWidth, intValue, this.rows.size(), 4), 0.0f, intValue == 0 ? 8.0f : 0.0f, 0.0f, intValue == this.rows.size() - 1 ? 8.0f : 0.0f, 5), (Composer) composer2, 0);
            composer2.end(false);
        } else {
            // When the body is not executed, the composer skips past this group's contents.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
