/*
 * Shows the match list's filter chips in a horizontal selectable recycler and reports selection
 * changes as MatchListFilterType values. The filter line is created once per holder, with
 * multi-select enabled and offsets read from dimension resources. Each bind rebuilds the chip list
 * for the given theme and then re-applies the selected ids from the item.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import kotlinx.coroutines.CoroutineScope
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLine
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableRecyclerView

class FilterViewHolder(
    private val defaultColor: Int,
    private val secondaryColor: Int,
    private val tertiaryColor: Int,
    recycler: SelectableRecyclerView,
    onSelectionChanged: (List<MatchListFilterType>) -> Unit,
    scope: CoroutineScope
) : DelegateViewHolder(recycler) {

    /**
     * Selected keys are filter ids, and fromId maps them back to types before the outer callback
     * runs.
     */
    private val filterLine: SelectableFilterLine<String> = SelectableFilterLine.create(
        recycler,
        allowMultiple = true,
        onSelectionChanged = { onSelectionChanged(it.map(MatchListFilterType.Companion::fromId)) },
        edgeOffset = itemView.resources.getDimensionPixelSize(R.dimen.filter_line_item_padding_start),
        innerOffset = itemView.resources.getDimensionPixelSize(R.dimen.filter_line_item_padding_end),
        reversed = false,
        scope = scope,
    )

    fun bind(item: MatchListItem.Filter, theme: AppTheme) {
        val context = itemView.context
        filterLine.submitList(
            item.filters.map {
                FilterItem(
                    it,
                    context,
                    theme,
                    defaultColor,
                    secondaryColor,
                    tertiaryColor
                )
            }
        )
        // Selection is taken from the item's selected flags, not from the line's earlier state, so
        // a rebind resets the chips to the model.
        filterLine.setFiltersSelected(item.filters.filter { it.selected }.map { it.id }.toSet())
    }
}
