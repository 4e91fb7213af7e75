/*
 * Wraps a MatchItemPresenter so a match row in a targeted-odds ad draws like a normal match row
 * minus three views. All setup calls and colour properties pass straight through; only
 * resetMatchItemUI adds behaviour. Because matchItem is read from the delegate, the extra hides
 * act on the same item the delegate draws into.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.match

import android.content.Context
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

/**
 * Delegates everything to [delegate], but keeps the context menu button,
 * notification icon and media icon hidden after a reset.
 */
internal class TargetedOddsMatchItemPresenterImpl(private val delegate: MatchItemPresenter) : MatchItemPresenter {

    /**
     * The delegate's reset runs first and the three hides after it, so these views end up hidden
     * whatever that reset does to them; swapping the order would let the delegate's reset decide
     * their state.
     */
    override fun resetMatchItemUI() {
        delegate.resetMatchItemUI()
        matchItem.hideContextMenuButton()
        matchItem.hideNotificationIcon()
        matchItem.hideMediaIcon()
    }

    /**
     * Not stored here: each access returns the delegate's item, the same one the hides in
     * resetMatchItemUI act on.
     */
    override val matchItem: MatchItem
        get() = delegate.matchItem

    /**
     * The colour values are likewise read from the delegate on every access, so this wrapper adds
     * no colours of its own.
     */
    override val fullTimeStatusBackgroundColor: Int
        get() = delegate.fullTimeStatusBackgroundColor

    override val fullTimeGoalBackgroundColor: Int
        get() = delegate.fullTimeGoalBackgroundColor

    override val defaultTextColor: Int
        get() = delegate.defaultTextColor

    override fun setStatusTextAndGoalsColor(colorResId: Int) {
        delegate.setStatusTextAndGoalsColor(colorResId)
    }

    override fun showKickoffTime(context: Context, kickoffDate: ZonedDateTime) {
        delegate.showKickoffTime(context, kickoffDate)
    }

    override fun setUpMatchStatus(item: MatchHolder, context: Context, appTheme: AppTheme) {
        delegate.setUpMatchStatus(item, context, appTheme)
    }

    override fun setKickOffSubtitleLabel(context: Context, kickoffDate: ZonedDateTime, timeProvider: TimeProvider) {
        delegate.setKickOffSubtitleLabel(context, kickoffDate, timeProvider)
    }

    override fun setUpGoals(item: MatchHolder, appTheme: AppTheme) {
        delegate.setUpGoals(item, appTheme)
    }

    override fun setMatchItemClicks(item: MatchHolder, onClickCallback: (MatchHolder) -> Unit) {
        delegate.setMatchItemClicks(item, onClickCallback)
    }

    override fun setUpHomeTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpHomeTeam(item, loader)
    }

    override fun setUpAwayTeam(item: MatchHolder, loader: ImageLoader?) {
        delegate.setUpAwayTeam(item, loader)
    }

    override fun setUpAppContent(imageLoader: ImageLoader, item: MatchHolder) {
        delegate.setUpAppContent(imageLoader, item)
    }

    /**
     * Like the other setup methods this forwards unchanged; the three hides happen only in
     * resetMatchItemUI, so a later setup call that touches those views is not undone.
     */
    override fun setUpNotificationsIndicator(item: MatchHolder) {
        delegate.setUpNotificationsIndicator(item)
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
        isMatchFollowed: Boolean,
        isMatchMuted: Boolean,
    ) {
        // Arguments go on in the same order as the parameters, both flags included, with no
        // change.
        delegate.setUpContextMenu(
            context,
            item,
            timeProvider,
            followTeamClickListener,
            followedMatchClickListener,
            setNotificationsClickListener,
            muteMatchClickListener,
            addToCalendarClickListener,
            isMatchFollowed,
            isMatchMuted
        )
    }
}
