/*
 * Binds one match row of the list by driving a MatchItem view through a presenter. The presenter
 * is built once per holder: a base presenter, possibly wrapped by week-day and short-form
 * presenters depending on the adapter config. Each bind resets the row first, then runs the
 * presenter's setup steps for status, goals, teams, notifications, content and context menu,
 * wiring clicks and menu actions to the callbacks passed in.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.screens.match_list.ui.adapter.isFixtures
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.match_item.MatchItem
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemShortFormPresenter
import se.velrivik.livescore.utils.uikit.match_item.MatchItemWithWeekDayPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class MatchViewHolder(
    localizeDigits: Boolean,
    teamNameUModifier: String,
    view: View,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private val onClickCallback: (MatchHolder) -> Unit,
    private val followTeamClickListener: (TeamToFollowBundle) -> Unit,
    private val followMatchClickListener: (MatchToFollowBundle) -> Unit,
    private val setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
    private val muteMatchClickListener: (matchId: Long, isMuted: Boolean) -> Unit,
    private val matchListAdapterConfig: MatchListAdapterConfig,
    private val addToCalendarClickListener: (ExternalCalendarBundle, isAdded: Boolean) -> Unit,
    private val highlighted: Boolean
) : DelegateViewHolder(view) {

    /**
     * The same MatchItem is wrapped by the presenter, and bind also writes to it directly for the
     * fixtures background.
     */
    private val matchItem: MatchItem = MatchItemImpl(view)
    /**
     * Colors are resolved once from the item view's context when the holder is created, then
     * delegateIfNeeded may wrap this base presenter.
     */
    private val presenter: MatchItemPresenter =
        MatchItemPresenterImpl(
            matchItem = matchItem,
            defaultTextColor = itemView.context.getColor(R.color.text_primary),
            fullTimeStatusBackgroundColor = itemView.context.getColor(R.color.secondary),
            fullTimeGoalBackgroundColor = itemView.context.getColor(R.color.match_result),
            teamNameUModifier = teamNameUModifier,
            localizeDigits = localizeDigits,
        ).delegateIfNeeded()

    /**
     * Home wraps the base presenter in a week-day presenter; ShortForm wraps that week-day
     * presenter again in a short-form one, so calls pass short-form, then week-day, then base.
     * Fixtures and Calendar use the base presenter unchanged.
     */
    private fun MatchItemPresenter.delegateIfNeeded(): MatchItemPresenter = when (matchListAdapterConfig) {
        MatchListAdapterConfig.Home -> MatchItemWithWeekDayPresenter(
            delegate = this@delegateIfNeeded,
            timeProvider = timeProvider,
        )
        MatchListAdapterConfig.ShortForm -> MatchItemShortFormPresenter(
            MatchItemWithWeekDayPresenter(
                delegate = this@delegateIfNeeded,
                timeProvider = timeProvider,
            )
        )
        MatchListAdapterConfig.Fixtures, MatchListAdapterConfig.Calendar -> this
    }.exhaustive

    fun bind(item: MatchListItem.Match, appTheme: AppTheme) {
        val matchHolder = item.matchHolder

        // Runs before any setup step so each bind starts from the presenter's reset state, since a
        // recycled holder may have shown another match.
        presenter.resetMatchItemUI()

        // Only fixtures lists set the secondary background here; other configs keep whatever the
        // reset leaves.
        if (matchListAdapterConfig.isFixtures) {
            matchItem.setRootBackgroundColor(itemView.context.getColor(R.color.secondary))
        }

        presenter.setMatchItemClicks(matchHolder, onClickCallback)
        val context = itemView.context
        presenter.setUpMatchStatus(matchHolder, context, appTheme)
        presenter.setUpGoals(matchHolder, appTheme)
        presenter.setUpHomeTeam(matchHolder, imageLoader)
        presenter.setUpAwayTeam(matchHolder, imageLoader)
        presenter.setUpNotificationsIndicator(matchHolder)
        presenter.setUpAppContent(imageLoader, matchHolder)
        // Mute is disabled for rows in the three followed sections; for example a row whose
        // sectionMarker is FOLLOWED_TEAMS gets disableMute true, while a row from any other
        // section gets false. The calendar option is enabled only when the holder was created with
        // highlighted true.
        presenter.setUpContextMenu(
            context = context,
            holder = matchHolder,
            timeProvider = timeProvider,
            onSelectTeamToFollow = followTeamClickListener,
            onSelectMatchToFollow = followMatchClickListener,
            onEditNotifications = setNotificationsClickListener,
            onUpdateMute = muteMatchClickListener,
            onUpdateAddedCalendar = addToCalendarClickListener,
            disableMute = setOf(
                SectionMarker.FOLLOWED_COMPETITIONS,
                SectionMarker.FOLLOWED_MATCHES,
                SectionMarker.FOLLOWED_TEAMS
            ).contains(item.sectionMarker),
            enableAddedCalendar = highlighted
        )
    }
}
