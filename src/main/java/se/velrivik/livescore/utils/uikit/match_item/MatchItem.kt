/*
 * Declares the view contract for one match row. It sets texts, colour resource ids and elevation,
 * shows or hides labels, icons and containers, and hands out the flag, context menu and TV channel
 * views so callers can fill them. It keeps no state or logic of its own, so the views belong to
 * whatever implements it. Many toggles come as show, hide and a boolean-flag form, which lets a
 * caller set visibility straight from a condition.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.view.View
import android.widget.ImageView
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItem

interface MatchItem {
    fun showTwelveHourLabel()

    fun hideTwelveHourLabel()

    fun setTwelveHourTime(time: String)

    fun setTwelveHourTextColor(colorResourceId: Int)

    fun setTwelveHourAllCaps(allCaps: Boolean)

    fun showKickOffSubtitleLabel()

    fun hideKickOffSubtitleLabel()

    fun setKickOffSubtitleLabel(label: String)

    fun showKickOffDateLabel()

    fun showKickOffDateLabelIf(isShowing: Boolean)

    fun hideKickOffDateLabel()

    fun setKickOffTime(kickOffTime: String)

    fun showBigFlagImage()

    fun showBigFlagImageIf(isShowing: Boolean)

    fun hideBigFlagImage()

    /**
     * Returns the ImageView itself rather than taking an image, so putting a picture into the big
     * flag is left to the caller.
     */
    fun getBigFlagView(): ImageView

    fun disableElevation()

    fun enableElevation()

    fun setElevation(elevation: Float)

    fun showNotificationIcon()

    fun hideNotificationIcon()

    fun hideMediaIcon()

    fun showMediaIconIf(condition: Boolean)

    fun showMediaIcon()

    fun setNotificationIcon(status: MatchNotificationStatus)

    fun setStatusTextText(label: String)

    fun hideStatusTextLabel()

    fun showStatusTextLabel()

    fun showStatusTextLabelIf(isShowing: Boolean)

    fun setStatusTextColor(colorResourceId: Int)

    fun showCancelledLabel()

    fun showCancelledLabelIf(isShowing: Boolean)

    fun hideCancelledLabel()

    fun showPostponedLabel()

    fun showPostponedLabelIf(isShowing: Boolean)

    fun hidePostponedLabel()

    fun setRootBackgroundColor(colorResourceId: Int)

    fun setGoalContainerBackgroundColorWithAlpha(colorResourceId: Int, withAlpha: Boolean)

    fun showGoalContainer()

    fun showGoalContainerIf(isShowing: Boolean)

    fun hideGoalContainer()

    fun applyStrikeThroughForHomeIf(apply: Boolean)

    fun applyStrikeThroughForAwayIf(apply: Boolean)

    /**
     * The colour is a resource id and the boolean says whether the home indicator is filled; the
     * away variant takes the same pair.
     */
    fun fillHomeContainerIndicator(colorResourceId: Int, isFilled: Boolean)

    fun fillAwayContainerIndicator(colorResourceId: Int, isFilled: Boolean)

    fun setStatusContainerBackgroundColorWithAlpha(colorResourceId: Int, withAlpha: Boolean)

    /**
     * The score is passed as an Int, and its colour is set by a separate call.
     */
    fun setHomeGoal(goalString: Int)

    fun setHomeGoalColor(color: Int)

    fun setAwayGoal(goalString: Int)

    fun setAwayGoalColor(color: Int)

    fun setTextAppearanceForMatchResult(winner: Winner)

    fun setHomeTeamName(title: String)

    fun getHomeTeamFlagView(): ImageView

    fun setAwayTeamName(title: String)

    fun getAwayTeamFlagView(): ImageView

    fun showContextMenuButton()

    fun hideContextMenuButton()

    fun getContextMenuView(): View

    /**
     * Nullable, so callers must handle a row with no first channel slot; the second slot's getter
     * is nullable in the same way.
     */
    fun getTvChannelItemOne(): TvChannelItem?

    fun getTvChannelItemTwo(): TvChannelItem?

    fun showAdditionalTvChannelsText()

    fun hideAdditionalTvChannelsText()

    fun setAdditionalTvChannelsText(channelsNumber: String)

    /**
     * The type allows null, so a listener can be cleared as well as set.
     */
    fun setOnItemClickListener(itemClickListener: ((View) -> Unit)?)

    fun resetUI(rootBackgroundColor: Int)
}
