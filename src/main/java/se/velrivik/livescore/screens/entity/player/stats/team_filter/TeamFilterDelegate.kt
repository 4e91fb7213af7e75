/*
 * Provides the player-stats list row that shows teams as a horizontal filter line.
 * onCreateViewHolder builds a SelectableRecyclerView (full width, wrap-content height, top margin)
 * and wraps it in a TeamFilterViewHolder, passing both callbacks through unchanged.
 * onBindViewHolder hands each TeamFilter item and the current theme to that holder.
 */
package se.velrivik.livescore.screens.entity.player.stats.team_filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams

import kotlinx.coroutines.CoroutineScope

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.recycler.scrolling_helpers.enforceTheSameDirectionScroll
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableRecyclerView

internal class TeamFilterDelegate(
    private val context: Context,
    private val scope: CoroutineScope,
    private var theme: AppTheme,
    private val onTeamClicked: (Long) -> Unit,
    private val onSelectionChanged: (Long) -> Unit
) : AdapterDelegate<PlayerStatsItem>, Themeable {

    /**
     * Read once at construction and shared by every holder this delegate creates; bind later
     * passes it to displayName.
     */
    private val teamNameUModifier = context.getString(R.string.k0)

    override fun consumeTheme(theme: AppTheme) {
        // Only stores the theme, so rows that are already bound keep their colors until
        // onBindViewHolder runs for them again.
        this.theme = theme
    }

    override val viewType: Int = TEAM_FILTER_DELEGATE_ID

    override val canBeAsync: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val view = SelectableRecyclerView(context)
        view.enforceTheSameDirectionScroll()
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, view.context.resources.getDimensionPixelSize(R.dimen.d), 0, 0)
        }
        return TeamFilterViewHolder(context, scope, view, teamNameUModifier, onTeamClicked, onSelectionChanged)
    }

    override fun isFor(item: PlayerStatsItem): Boolean = item is PlayerStatsItem.TeamFilter

    /**
     * Both casts rely on isFor sending only TeamFilter items here, with holders made by
     * onCreateViewHolder. Any other item or holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: PlayerStatsItem) =
        (holder as TeamFilterViewHolder).bind(
            item = item as PlayerStatsItem.TeamFilter,
            appTheme = theme
        )
}

private const val TEAM_FILTER_DELEGATE_ID = 1
