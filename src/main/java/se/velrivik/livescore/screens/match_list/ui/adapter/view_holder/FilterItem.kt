/*
 * Adapts a MatchListFilter into an item for the selectable filter line, resolving its display name
 * from a string resource and choosing colors for the selected and deselected states. LIVE filters
 * differ in two ways. When selected, the third color is the theme accent instead of
 * primaryDarkColor. When deselected, the last two colors are the accent and defaultColor instead
 * of tertiaryColor and secondaryColor.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.content.Context
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLineItem
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLineItemColorSet

/**
 * Equality comes from these five fields, so items built from filters with the same id, name,
 * colors and count compare equal.
 */
data class FilterItem private constructor(
    override val key: String,
    override val name: String,
    override val selectedColorSet: SelectableFilterLineItemColorSet,
    override val deselectedColorSet: SelectableFilterLineItemColorSet,
    override val payload: String?,
) : SelectableFilterLineItem<String> {
    constructor(
        filter: MatchListFilter,
        context: Context,
        theme: AppTheme,
        defaultColor: Int,
        secondaryColor: Int,
        tertiaryColor: Int,
    ) : this(
        key = filter.id,
        name = context.getString(filter.resId),
        selectedColorSet = SelectableFilterLineItemColorSet(
            theme.primaryColor,
            defaultColor,
            if (filter.type == MatchListFilterType.LIVE) theme.accentColor else theme.primaryDarkColor,
            defaultColor
        ),
        deselectedColorSet = SelectableFilterLineItemColorSet(
            defaultColor,
            secondaryColor,
            if (filter.type == MatchListFilterType.LIVE) theme.accentColor else tertiaryColor,
            if (filter.type == MatchListFilterType.LIVE) defaultColor else secondaryColor
        ),
        payload = filter.count?.toString()
    )
}
