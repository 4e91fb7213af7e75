/*
 * Implements MatchItem without any Android views. Each supported call stores its argument or a
 * flag in a mutable property. The other calls do nothing, except the view and TV channel
 * accessors, which throw IllegalStateException through error(). After a binder has made its calls,
 * the properties describe the status block, the score and both teams, and their names line up with
 * the fields of TeamWidgetUiMatch. A reused instance needs resetUI first, because the
 * strike-through and conditional show methods only ever set state and never clear it.
 */
package se.velrivik.livescore.team_widget.compose.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.utils.uikit.match_item.MatchItem
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItem

class TeamWidgetMatchItem : MatchItem {

    /**
     * Status container background, stored as passed or with its alpha scaled by
     * setStatusContainerBackgroundColorWithAlpha; null until that call is made.
     */
    var statusColorBackground: Int? = null
        @ColorInt
        get

    var statusColorText: Int? = null
        @ColorInt
        get

    /**
     * True when the status shows statusAsTimeText and false when it shows statusAsTextText;
     * showKickOffDateLabel and showStatusTextLabel overwrite each other, so the last one called
     * wins.
     */
    var statusIsTime: Boolean = false

    var statusAsTextText: String? = null
        get

    var statusAsTimeText: String? = null
        get

    /**
     * The bottom status line is driven by the twelve-hour label calls, with visibility, all-caps
     * and text each coming from its own setter.
     */
    var isStatusBottomVisible: Boolean = false

    var isStatusBottomAllCaps: Boolean = false

    var statusBottomText: String? = null

    /**
     * Top status line, fed by the kick-off subtitle calls; setKickOffSubtitleLabel stores the text
     * without changing its visibility.
     */
    var isStatusTopVisible: Boolean = false

    var statusTopText: String? = null
        get

    var goalIsVisible: Boolean = false
        get

    var goalColorBackground: Int? = null

    var goalHomeColorText: Int? = null
        get

    var goalAwayColorText: Int? = null
        get

    var goalHomeCount: Int = 0
        get

    var goalAwayCount: Int = 0
        get

    var teamHomeName: String? = null
        get

    var teamHomeRedCardCount: Int = 0
        get

    var teamHomeIsWinner: Boolean = false
        get

    /**
     * Set to true only by applyStrikeThroughForHomeIf and cleared only by resetUI.
     */
    var teamHomeIsEliminated: Boolean = false
        get

    var teamAwayName: String? = null
        get

    var teamAwayRedCardCount: Int = 0
        get

    var teamAwayIsWinner: Boolean = false
        get

    /**
     * Like teamHomeIsEliminated, this stays true until resetUI runs.
     */
    var teamAwayIsEliminated: Boolean = false
        get

    /**
     * No view stands behind this item, so asking for any view or TV channel item throws
     * IllegalStateException instead of returning one.
     */
    override fun getBigFlagView(): ImageView {
        error("BigFlagView was not provided.")
    }

    override fun getHomeTeamFlagView(): ImageView {
        error("HomeTeamFlagView was not provided.")
    }

    override fun getAwayTeamFlagView(): ImageView {
        error("AwayTeamFlagView was not provided.")
    }

    override fun getTvChannelItemOne(): TvChannelItem {
        error("tvChannelItemOne was not provided.")
    }

    override fun getTvChannelItemTwo(): TvChannelItem {
        error("tvChannelItemTwo was not provided.")
    }

    override fun getContextMenuView(): View {
        error("ContextMenuView was not provided.")
    }

    override fun setNotificationIcon(notificationStatus: MatchNotificationStatus) {
        // not supported
    }

    /**
     * Clicks cannot be attached here, so the listener is ignored.
     */
    override fun setOnItemClickListener(listener: ((View) -> Unit)?) = Unit

    override fun setElevation(elevation: Float) {
        // not supported
    }

    override fun enableElevation() {
        // not supported
    }

    override fun disableElevation() {
        // not supported
    }

    override fun hideNotificationIcon() {
        // not supported
    }

    override fun showNotificationIcon() {
        // not supported
    }

    override fun showMediaIconIf(condition: Boolean) {
        // not supported
    }

    override fun showMediaIcon() {
        // not supported
    }

    override fun hideMediaIcon() {
        // not supported
    }

    /**
     * Returns every property to its initial value and does not use colorPrimary. This must run
     * before rebinding, because conditional calls such as applyStrikeThroughForHomeIf(false) or
     * showGoalContainerIf(false) leave earlier state in place.
     */
    override fun resetUI(colorPrimary: Int) {
        statusColorBackground = null
        statusColorText = null

        statusIsTime = false
        statusAsTextText = null
        statusAsTimeText = null

        isStatusBottomVisible = false
        isStatusBottomAllCaps = false
        statusBottomText = null

        isStatusTopVisible = false
        statusTopText = null

        goalIsVisible = false
        goalColorBackground = null
        goalHomeColorText = null
        goalAwayColorText = null
        goalHomeCount = 0
        goalAwayCount = 0
        teamHomeName = null
        teamHomeRedCardCount = 0
        teamHomeIsWinner = false
        teamHomeIsEliminated = false
        teamAwayName = null
        teamAwayRedCardCount = 0
        teamAwayIsWinner = false
        teamAwayIsEliminated = false
    }

    /**
     * The twelve-hour label maps onto the bottom status line.
     */
    override fun showTwelveHourLabel() {
        isStatusBottomVisible = true
    }

    override fun setRootBackgroundColor(color: Int) = Unit

    override fun setKickOffSubtitleLabel(text: String) {
        statusTopText = text
    }

    /**
     * Winner.HOME gives home true and away false, Winner.AWAY gives the reverse, and any other
     * value clears both.
     */
    override fun setTextAppearanceForMatchResult(winner: Winner) {
        teamHomeIsWinner = winner == Winner.HOME
        teamAwayIsWinner = winner == Winner.AWAY
    }

    override fun hidePostponedLabel() {
        // not supported
    }

    override fun showPostponedLabel() {
        // not supported
    }

    override fun showPostponedLabelIf(condition: Boolean) {
        // not supported
    }

    override fun showCancelledLabel() {
        // not supported
    }

    override fun showCancelledLabelIf(condition: Boolean) {
        // not supported
    }

    override fun hideCancelledLabel() {
        // not supported
    }

    override fun showStatusTextLabel() {
        statusIsTime = false
    }

    /**
     * A false condition leaves statusIsTime untouched instead of switching to the time display.
     */
    override fun showStatusTextLabelIf(condition: Boolean) {
        if (condition) {
            showStatusTextLabel()
        }
    }

    override fun hideAdditionalTvChannelsText() {
        // not supported
    }

    override fun setAdditionalTvChannelsText(text: String) {
        // not supported
    }

    override fun showAdditionalTvChannelsText() {
        // not supported
    }

    override fun showContextMenuButton() {
        // not supported
    }

    override fun hideContextMenuButton() {
        // not supported
    }

    override fun hideTwelveHourLabel() {
        isStatusBottomVisible = false
    }

    override fun setTwelveHourAllCaps(isAllCaps: Boolean) {
        isStatusBottomAllCaps = isAllCaps
    }

    override fun setTwelveHourTime(text: String) {
        statusBottomText = text
    }

    override fun setTwelveHourTextColor(color: Int) = Unit

    override fun showBigFlagImage() {
        // not supported
    }

    override fun hideBigFlagImage() {
        // not supported
    }

    override fun showBigFlagImageIf(condition: Boolean) = Unit

    /**
     * Hiding does nothing here, because statusIsTime alone decides whether the text or the time is
     * shown.
     */
    override fun hideStatusTextLabel() {
        // nothing to do
    }

    override fun hideKickOffSubtitleLabel() {
        isStatusTopVisible = false
    }

    override fun showKickOffSubtitleLabel() {
        isStatusTopVisible = true
    }

    override fun showKickOffDateLabel() {
        statusIsTime = true
    }

    override fun hideKickOffDateLabel() {
        // nothing to do
    }

    override fun setKickOffTime(text: String) {
        statusAsTimeText = text
    }

    override fun showKickOffDateLabelIf(condition: Boolean) {
        if (condition) {
            showKickOffDateLabel()
        }
    }

    override fun setHomeGoal(homeGoal: Int) {
        goalHomeCount = homeGoal
    }

    override fun setAwayGoal(awayGoal: Int) {
        goalAwayCount = awayGoal
    }

    override fun setStatusTextText(text: String) {
        statusAsTextText = text
    }

    override fun setHomeTeamName(name: String) {
        teamHomeName = name
    }

    /**
     * Only a true condition changes state. A false one keeps any earlier true, so a reused item
     * must go through resetUI first.
     */
    override fun applyStrikeThroughForHomeIf(condition: Boolean) {
        if (condition) {
            teamHomeIsEliminated = true
        }
    }

    override fun setAwayTeamName(name: String) {
        teamAwayName = name
    }

    override fun applyStrikeThroughForAwayIf(condition: Boolean) {
        if (condition) {
            teamAwayIsEliminated = true
        }
    }

    override fun showGoalContainer() {
        goalIsVisible = true
    }

    override fun hideGoalContainer() {
        goalIsVisible = false
    }

    /**
     * A false condition leaves goalIsVisible as it was; apart from resetUI, only hideGoalContainer
     * clears it.
     */
    override fun showGoalContainerIf(condition: Boolean) {
        if (condition) {
            showGoalContainer()
        }
    }

    /**
     * With shouldApplyAlpha the color keeps 75% of its own alpha, so opaque 0xFF336699 becomes
     * 0xBF336699; otherwise the color is stored unchanged.
     */
    override fun setStatusContainerBackgroundColorWithAlpha(color: Int, shouldApplyAlpha: Boolean) {
        statusColorBackground = if (shouldApplyAlpha) {
            withAlpha(color, 0.75f)
        } else {
            color
        }
    }

    override fun setGoalContainerBackgroundColorWithAlpha(color: Int, shouldApplyAlpha: Boolean) {
        goalColorBackground = if (shouldApplyAlpha) {
            withAlpha(color, 0.75f)
        } else {
            color
        }
    }

    override fun setHomeGoalColor(@ColorInt textColor: Int) {
        goalHomeColorText = textColor
    }

    override fun setAwayGoalColor(@ColorInt textColor: Int) {
        goalAwayColorText = textColor
    }

    override fun setStatusTextColor(@ColorInt color: Int) {
        statusColorText = color
    }

    /**
     * Only the red card count is kept; isTeamCountryNameVisible is ignored.
     */
    override fun fillHomeContainerIndicator(redCardCount: Int, isTeamCountryNameVisible: Boolean) {
        teamHomeRedCardCount = redCardCount
    }

    override fun fillAwayContainerIndicator(redCardCount: Int, isTeamCountryNameVisible: Boolean) {
        teamAwayRedCardCount = redCardCount
    }

    /**
     * Multiplies the existing alpha by ratio and truncates the result. Alpha 255 at 0.75 gives
     * 191.25, stored as 191 (0xBF), and alpha 128 gives 96. A ratio between 0 and 1 keeps the
     * result within 0..255.
     */
    @ColorInt
    private fun withAlpha(@ColorInt color: Int, ratio: Float): Int {
        return ColorUtils.setAlphaComponent(color, (ratio * Color.alpha(color)).toInt())
    }
}
