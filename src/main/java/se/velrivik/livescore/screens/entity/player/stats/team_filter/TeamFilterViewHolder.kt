/*
 * Shows a list of teams as a single-choice filter line and keeps its selection in step with the
 * bound item. bind first refreshes the color sets if the theme changed. It then submits one line
 * item per team, keyed by the team id as a string, and marks the team matching selectedTeamId as
 * selected. Clicks and selection changes come back as string keys, which are parsed to Long before
 * the callbacks run.
 */
package se.velrivik.livescore.screens.entity.player.stats.team_filter

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLine
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLineItem
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableFilterLineItemColorSet
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableRecyclerView

internal class TeamFilterViewHolder(
    private val context: Context,
    scope: CoroutineScope,
    recycler: SelectableRecyclerView,
    private val teamNameUModifier: String,
    onTeamClicked: (Long) -> Unit,
    onSelectionChanged: (Long) -> Unit
) : DelegateViewHolder(recycler) {

    /**
     * Every key is built in bind from a Long team id, so the toLong calls in these callbacks parse
     * numeric strings.
     */
    private val filterLine: SelectableFilterLine<String> = SelectableFilterLine.create(
        recycler = recycler,
        onItemClicked = { clickedFilterKey -> onTeamClicked(clickedFilterKey.toLong()) },
        allowMultiple = false,
        onSelectionChanged = {
            // Only a single selected team is reported
            if (it.size == 1) onSelectionChanged(it.first().toLong())
        },
        edgeOffset = recycler.resources.getDimensionPixelSize(R.dimen.a),
        innerOffset = recycler.resources.getDimensionPixelSize(R.dimen.b),
        reversed = recycler.resources.getBoolean(R.bool.a),
        scope = scope
    )

    private var theme: AppTheme? = null
    /**
     * Set by processTheme on the first bind. That call always rebuilds because theme starts as
     * null. Reading this before any bind would throw.
     */
    private lateinit var selectedAndDeselectedColorSets: Pair<SelectableFilterLineItemColorSet, SelectableFilterLineItemColorSet>

    private fun processTheme(theme: AppTheme) {
        // Rebuilding happens only when the theme identifier differs, so binding again with the
        // same theme reuses both color sets.
        if (this.theme?.identifier != theme.identifier) {
            this.theme = theme
            // Null cell colors fall back to resource colors. The selected set uses primaryColor
            // with textColor for both of its color pairs.
            val deselectedBackgroundColor = theme.cellBackgroundColor ?: context.getColor(R.color.d)
            val deselectedTextColor = theme.cellTextColor ?: context.getColor(R.color.e)
            selectedAndDeselectedColorSets = SelectableFilterLineItemColorSet(
                theme.primaryColor,
                theme.textColor,
                theme.primaryColor,
                theme.textColor
            ) to SelectableFilterLineItemColorSet(
                deselectedBackgroundColor,
                deselectedTextColor,
                deselectedBackgroundColor,
                deselectedTextColor
            )
        }
    }

    fun bind(item: PlayerStatsItem.TeamFilter, appTheme: AppTheme) {
        processTheme(appTheme)
        val (selectedColorSet, deselectedColorSet) = selectedAndDeselectedColorSets
        filterLine.submitList(item.teams.map {
            TeamFilterLineItem(
                it.id.toString(),
                selectedColorSet = selectedColorSet,
                deselectedColorSet = deselectedColorSet,
                name = it.displayName(teamNameUModifier)
            )
        })
        // If selectedTeamId matches no team, the set is empty and nothing is selected. If several
        // teams share that id, toSet keeps a single key.
        filterLine.setFiltersSelected(
            item.teams
                .filter { it.id == item.selectedTeamId }
                .map { it.id.toString() }
                .toSet()
        )
    }

    private class TeamFilterLineItem(
        override val key: String,
        override val name: String,
        override val selectedColorSet: SelectableFilterLineItemColorSet,
        override val deselectedColorSet: SelectableFilterLineItemColorSet
    ) : SelectableFilterLineItem<String> {
        /**
         * Starts as null for every item, and nothing in this class assigns it.
         */
        override var payload: String? = null
    }
}
