/*
 * Renders one match row by handing all UI work to a MatchItemPresenter, which drives a MatchItem
 * wrapper built over the row's view. Both objects are created once in the constructor, with the
 * main text colour and the team-name modifier passed to the presenter, and are reused for every
 * bound item. Each bind clears the row first. It then sets clicks, status, goals, both teams, app
 * content and the context menu from the item's MatchHolder, forwarding the click and follow
 * callbacks supplied at construction.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.utils.uikit.match_item.MatchItem
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class MatchViewHolder(
    teamNameUModifier: String,
    view: View,
    appTheme: AppTheme,
    private val isScoreReportEnabled: Boolean,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (Team, Boolean) -> Unit,
    private val followMatchClickListener: (MatchToFollowBundle) -> Unit
) : DelegateViewHolder(view) {

    private val matchItem: MatchItem
    private val matchItemPresenter: MatchItemPresenter

    init {
        matchItem = MatchItemImpl(view)
        // The colour is resolved once per holder from the item view's context, not on every bind.
        val teamTextColor = ContextUtil.getColorCompat(itemView.context, R.color.main_text)
        matchItemPresenter = MatchItemPresenterImpl(matchItem, appTheme, teamTextColor, teamNameUModifier)
    }

    fun bind(item: MatchListItem.Match) {
        val matchHolder = item.matchHolder
        // The reset runs before the set-up calls because this holder is reused across matches, so
        // each bind starts from a cleared row.
        matchItemPresenter.resetMatchItemUI()
        matchItemPresenter.setMatchItemClicks(matchHolder, onClickCallback)
        matchItemPresenter.setUpMatchStatus(matchHolder, itemView.context)
        matchItemPresenter.setUpGoals(matchHolder)
        matchItemPresenter.setUpHomeTeam(matchHolder)
        matchItemPresenter.setUpAwayTeam(matchHolder)
        matchItemPresenter.setUpAppContent(imageLoader, matchHolder)
        // The score-report flag and the time provider are used only here, in the context menu
        // set-up.
        matchItemPresenter.setUpContextMenu(itemView.context, matchHolder, isScoreReportEnabled, timeProvider, followTeamClickListener, followMatchClickListener)
    }
}
