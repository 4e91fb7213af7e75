/*
 * Wraps another MatchItemPresenter and forwards every call to it, so the match row is built by the
 * wrapped presenter's logic. The only added behaviour is in resetMatchItemUI, which strips the row
 * down after the delegate's own reset. There is also one extra click setter that takes a plain
 * View listener. State lives only in the delegate and its MatchItem, which both objects share.
 */
package se.velrivik.livescore.activities.match.matchInfo

import android.content.Context
import android.view.View
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.match_item.MatchItem
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.models.MatchHolder

class PreviousMeetingMatchItemPresenter(private val delegate: MatchItemPresenter): MatchItemPresenter{
    override val defaultTextColor: Int
        get() = delegate.defaultTextColor
    override val fullTimeGoalBackgroundColor: Int
        get() = delegate.fullTimeGoalBackgroundColor
    override val fullTimeStatusBackgroundColor: Int
        get() = delegate.fullTimeStatusBackgroundColor
    /**
     * Returns the delegate's item, so the hide calls in resetMatchItemUI act on the same view the
     * delegate draws into.
     */
    override val matchItem: MatchItem
        get() = delegate.matchItem

    override fun resetMatchItemUI() {
        // The delegate's reset runs first, so nothing it restores can override the hiding that
        // follows.
        delegate.resetMatchItemUI()
        // Zero elevation removes the row's shadow; with the hides below, the row also loses its
        // media and notification icons, big flag and context menu button.
        matchItem.setElevation(0f)
        matchItem.hideMediaIcon()
        matchItem.hideNotificationIcon()
        matchItem.hideBigFlagImage()
        matchItem.hideContextMenuButton()
    }

    override fun setKickOffSubtitleLabel(context: Context, kickoffDate: ZonedDateTime, timeProvider: TimeProvider) {
        delegate.setKickOffSubtitleLabel(context,kickoffDate,timeProvider)
    }

    override fun setMatchItemClicks(item: MatchHolder, onClickCallback: (MatchHolder) -> Unit) {
        delegate.setMatchItemClicks(item,onClickCallback)
    }

    /**
     * Not an override: it binds the listener straight to the view and bypasses the delegate, and
     * the callback gets the clicked View rather than a MatchHolder.
     */
    fun setMatchItemClicks(listener: (View) -> Unit) {
        matchItem.setOnItemClickListener(listener)
    }

    override fun setStatusTextAndGoalsColor(color: Int) {
        delegate.setStatusTextAndGoalsColor(color)
    }

    override fun setUpAppContent(imageLoader: ImageLoader, item: MatchHolder) {
        delegate.setUpAppContent(imageLoader,item)
    }

    override fun setUpAwayTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpAwayTeam(item,loader)
    }

    override fun setUpContextMenu(
        context: Context,
        item: MatchHolder,
        timeProvider: TimeProvider,
        followTeamClickListener: (TeamToFollowBundle) -> Unit,
        followedMatchClickListener: (MatchToFollowBundle) -> Unit,
        setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
        muteMatchClickListener: (Long, Boolean) -> Unit,
        addToCalendarClickListener: (ExternalCalendarBundle, Boolean) -> Unit,
        isDetailScreen: Boolean,
        isFollowed: Boolean
    ) {
        // All ten arguments pass through unchanged and in the same order.
        delegate.setUpContextMenu(context,item,timeProvider,followTeamClickListener,followedMatchClickListener,setNotificationsClickListener,muteMatchClickListener,addToCalendarClickListener,isDetailScreen,isFollowed)
    }

    override fun setUpGoals(item: MatchHolder, appTheme: AppTheme) {
        delegate.setUpGoals(item,appTheme)
    }

    override fun setUpHomeTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpHomeTeam(item,loader)
    }

    override fun setUpMatchStatus(item: MatchHolder, context: Context, appTheme: AppTheme) {
        delegate.setUpMatchStatus(item,context,appTheme)
    }

    /**
     * Forwarded unchanged; nothing here hides the notification icon again after resetMatchItemUI,
     * so what shows depends on the delegate.
     */
    override fun setUpNotificationsIndicator(item: MatchHolder) {
        delegate.setUpNotificationsIndicator(item)
    }

    override fun showKickoffTime(context: Context, kickoffDate: ZonedDateTime) {
        delegate.showKickoffTime(context,kickoffDate)
    }
}
