/*
 * Wraps another MatchItemPresenter. Its reset hides the context menu button, notification icon and
 * media icon and shows the kick-off date label, and its status setup adds a kick-off subtitle for
 * matches that have not started. Every other property and call goes straight to the delegate,
 * whose matchItem view both presenters change. The subtitle uses the timeProvider given at
 * construction, while callers of setUpContextMenu pass their own.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.content.Context
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * Only setUpMatchStatus uses timeProvider. The delegate does all other work and owns the view.
 */
class MatchItemWithWeekDayPresenter(
    private val timeProvider: TimeProvider,
    private val delegate: MatchItemPresenter
) : MatchItemPresenter {

    /**
     * The delegate's reset runs first, so these four changes are the last ones made to the reset
     * view. This method shows the date label on every reset, whatever the delegate did with it.
     */
    override fun resetMatchItemUI() {
        delegate.resetMatchItemUI()
        matchItem.hideContextMenuButton()
        matchItem.hideNotificationIcon()
        matchItem.hideMediaIcon()
        matchItem.showKickOffDateLabel()
    }

    /**
     * The delegate sets the status first, and the subtitle is then added on top. Example: a BEFORE
     * match that is neither cancelled nor postponed gets the subtitle. The same match when
     * postponed, or a match with any status other than BEFORE, skips the block and keeps whatever
     * the delegate and the last reset left.
     */
    override fun setUpMatchStatus(item: MatchHolder, context: Context, appTheme: AppTheme) {
        delegate.setUpMatchStatus(item, context, appTheme)

        if (item.status == MatchStatus.BEFORE &&
            !item.isMatchCancelled &&
            !item.isMatchPostponed
        ) {
            matchItem.showKickOffSubtitleLabel()
            // Calls this class's own setKickOffSubtitleLabel, which forwards to the delegate with
            // the stored timeProvider. The label is made visible before its text is set.
            setKickOffSubtitleLabel(context, item.kickOffDate, timeProvider)
        }
    }

    override val defaultTextColor: Int
        get() = delegate.defaultTextColor

    override val fullTimeGoalBackgroundColor: Int
        get() = delegate.fullTimeGoalBackgroundColor

    override val fullTimeStatusBackgroundColor: Int
        get() = delegate.fullTimeStatusBackgroundColor

    override val matchItem: MatchItem
        get() = delegate.matchItem

    override fun setKickOffSubtitleLabel(
        context: Context,
        kickoffDate: ZonedDateTime,
        timeProvider: TimeProvider
    ) {
        delegate.setKickOffSubtitleLabel(context, kickoffDate, timeProvider)
    }

    override fun setMatchItemClicks(item: MatchHolder, onClickCallback: Function1<in MatchHolder, Unit>) {
        delegate.setMatchItemClicks(item, onClickCallback)
    }

    override fun setStatusTextAndGoalsColor(fullTimeStatusTextColor: Int) {
        delegate.setStatusTextAndGoalsColor(fullTimeStatusTextColor)
    }

    override fun setUpAppContent(imageLoader: ImageLoader, item: MatchHolder) {
        delegate.setUpAppContent(imageLoader, item)
    }

    override fun setUpAwayTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpAwayTeam(item, loader)
    }

    override fun setUpContextMenu(
        context: Context,
        item: MatchHolder,
        timeProvider: TimeProvider,
        followTeamClickListener: Function1<in TeamToFollowBundle, Unit>,
        followedMatchClickListener: Function1<in MatchToFollowBundle, Unit>,
        setNotificationsClickListener: Function1<in MatchNotificationsBundle, Unit>,
        muteMatchClickListener: Function2<in Long, in Boolean, Unit>,
        addToCalendarClickListener: Function2<in ExternalCalendarBundle, in Boolean, Unit>,
        isShowingBroadcasters: Boolean,
        isShowingDate: Boolean
    ) {
        delegate.setUpContextMenu(
            context,
            item,
            timeProvider,
            followTeamClickListener,
            followedMatchClickListener,
            setNotificationsClickListener,
            muteMatchClickListener,
            addToCalendarClickListener,
            isShowingBroadcasters,
            isShowingDate
        )
    }

    override fun setUpGoals(item: MatchHolder, appTheme: AppTheme) {
        delegate.setUpGoals(item, appTheme)
    }

    override fun setUpHomeTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpHomeTeam(item, loader)
    }

    override fun setUpNotificationsIndicator(item: MatchHolder) {
        delegate.setUpNotificationsIndicator(item)
    }

    override fun showKickoffTime(context: Context, kickoffDate: ZonedDateTime) {
        delegate.showKickoffTime(context, kickoffDate)
    }
}
