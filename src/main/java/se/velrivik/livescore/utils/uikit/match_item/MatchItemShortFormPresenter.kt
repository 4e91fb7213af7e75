/*
 * Wraps another MatchItemPresenter and forwards every property and call to it unchanged, except
 * resetMatchItemUI. After the delegate's reset, that method also removes the item's elevation and
 * hides its context menu button. The matchItem view belongs to the delegate, so both presenters
 * change the same view, and the wrapper keeps no state of its own. Because every other call
 * forwards, the delegate's binding logic is reused as is and only the look after a reset differs.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.content.Context
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * The delegate is the only field, and any MatchItemPresenter can be wrapped. In a chain of
 * wrappers, each layer's reset runs after the reset of the one inside it.
 */
class MatchItemShortFormPresenter(private val delegate: MatchItemPresenter) : MatchItemPresenter {

    /**
     * The delegate's reset runs first, so the two view changes below come last and are not undone
     * by whatever that reset does to the same view.
     */
    override fun resetMatchItemUI() {
        delegate.resetMatchItemUI()
        matchItem.disableElevation()
        matchItem.hideContextMenuButton()
    }

    override val defaultTextColor: Int
        get() = delegate.defaultTextColor

    override val fullTimeGoalBackgroundColor: Int
        get() = delegate.fullTimeGoalBackgroundColor

    override val fullTimeStatusBackgroundColor: Int
        get() = delegate.fullTimeStatusBackgroundColor

    /**
     * Returns the delegate's view rather than a separate one, which is why resetMatchItemUI acts
     * on the same item the delegate binds.
     */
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

    /**
     * Forwards all ten arguments in the same order, so the delegate still builds the menu even
     * though this presenter's reset hides the menu button.
     */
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

    override fun setUpMatchStatus(item: MatchHolder, context: Context, appTheme: AppTheme) {
        delegate.setUpMatchStatus(item, context, appTheme)
    }

    override fun setUpNotificationsIndicator(item: MatchHolder) {
        delegate.setUpNotificationsIndicator(item)
    }

    override fun showKickoffTime(context: Context, kickoffDate: ZonedDateTime) {
        delegate.showKickoffTime(context, kickoffDate)
    }
}
