/*
 * Binds one match row's views and exposes them to the presenter as small show, hide, set and get
 * operations, so match data never has to deal with view IDs. Every view is looked up once when the
 * row is constructed; the two TV channel sub-items are bound lazily on first access and reused
 * afterwards. All state lives in the views, so a recycled row keeps whatever the previous bind
 * left behind. Card indicators are rebuilt on every fill. Strike-through is only ever added by the
 * setters, and only resetUI clears it together with the winner styles and the time, status and
 * channel labels.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.NumberFormat
import java.util.Locale
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.utils.uikit.databinding.TvChannelBinding
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItem
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItemImpl

/**
 * Implements all the instructions for syncing up the UI with the input active flags and values
 */
internal class MatchItemImpl(
    view: View
) : MatchItem {

    // region findViewById
    private val rootView: View = view
    /**
     * The lookups run once here rather than on every bind; every method below works on these
     * cached references.
     */
    private val rootLayout: FrameLayout = rootView.findViewById(R.id.root)
    private val matchCell: View = rootView.findViewById(R.id.match_cell)
    private val statusContainer: View = rootView.findViewById(R.id.status_container)
    private val statusText: TextView = rootView.findViewById(R.id.status_text)
    private val kickOffDate: TextView = rootView.findViewById(R.id.kick_off_date)
    private val kickOffSubtitle: TextView = rootView.findViewById(R.id.kick_off_subtitle)
    private val twelveHourLabel: TextView = rootView.findViewById(R.id.twelve_hour_label)
    private val matchCancelled: ImageView = rootView.findViewById(R.id.match_cancelled)
    private val matchPostponed: ImageView = rootView.findViewById(R.id.match_postponed)
    private val goalContainer: LinearLayout = rootView.findViewById(R.id.goal_container)
    private val homeGoal: TextView = rootView.findViewById(R.id.home_goal)
    private val awayGoal: TextView = rootView.findViewById(R.id.away_goal)
    private val homeTeamFlag: ImageView = rootView.findViewById(R.id.home_team_flag)
    private val homeTeamName: TextView = rootView.findViewById(R.id.home_team_name)
    private val homeIndicatorContainer: ViewGroup = rootView.findViewById(R.id.home_team_indicator_container)
    private val teamStrut: View = rootView.findViewById(R.id.team_strut)
    private val awayTeamFlag: ImageView = rootView.findViewById(R.id.away_team_flag)
    private val awayTeamName: TextView = rootView.findViewById(R.id.away_team_name)
    private val awayIndicatorContainer: ViewGroup = rootView.findViewById(R.id.away_team_indicator_container)
    private val rightContainer: LinearLayout = rootView.findViewById(R.id.right_container)
    private val mediaIcon: ImageView = rootView.findViewById(R.id.media)
    private val notificationIcon: ImageView = rootView.findViewById(R.id.notifications)
    private val adImage: ImageView = rootView.findViewById(R.id.ad_image)
    private val bigFlag: ImageView = rootView.findViewById(R.id.big_flag)
    private val contextMenu: ImageView = rootView.findViewById(R.id.context_menu)
    private val additionalTvChannelsText: TextView = rootView.findViewById(R.id.additional_tv_channels)
    // endregion

    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    // region TvChannelItems
    private val tvChannelItemOne = unsafeLazy {
        // The channel layout is bound only when a getter or resetUI first asks for it. After that,
        // the same TvChannelItemImpl serves the row for its whole lifetime.
        TvChannelBinding.bind(rootView.findViewById(R.id.tv_channel_1)).run(::TvChannelItemImpl)
    }

    private val tvChannelItemTwo = unsafeLazy {
        TvChannelBinding.bind(rootView.findViewById(R.id.tv_channel_2)).run(::TvChannelItemImpl)
    }
    // endregion

    private fun applyStrikeThroughIf(view: TextView, strikeThrough: Boolean) {
        // This only ever adds the flag. A false argument leaves an existing strike-through in
        // place, so removing it depends on resetUI.
        if (strikeThrough) {
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun fillContainerIndicator(indicatorContainer: ViewGroup, redCardsCount: Int, shouldAddYellow: Boolean) {
        // Clearing first means a recycled row gets its old indicators replaced rather than
        // appended to.
        indicatorContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(rootView.context)
        if (shouldAddYellow) {
            // The view is inflated with attachToRoot false, so it picks up the container's layout
            // params, and is then added by hand. The yellow indicator always comes before the red
            // ones. Example: redCardsCount 2 with shouldAddYellow true gives three children in the
            // order yellow, red, red.
            layoutInflater.inflate(R.layout.match_item_yellow_card_indicator, indicatorContainer, false)
                    .also(indicatorContainer::addView)
        }
        // A count of zero or less adds no red indicators.
        repeat(redCardsCount) {
            layoutInflater.inflate(R.layout.match_item_red_card_view, indicatorContainer, false)
                    .also(indicatorContainer::addView)
        }
    }

    private fun resetWinnerStyleToDefault(context: Context) {
        // All four texts go back to the base team-name style, the neutral look used when no winner
        // is known.
        homeTeamName.setTextAppearance(R.style.textMatchItemTeamName)
        awayTeamName.setTextAppearance(R.style.textMatchItemTeamName)
        homeGoal.setTextAppearance(R.style.textMatchItemTeamName)
        awayGoal.setTextAppearance(R.style.textMatchItemTeamName)
    }

    // region Element show/hide
    override fun hideAdditionalTvChannelsText() {
        // Each hide/show pair toggles a single view. The presenter uses the matching If variant
        // wherever the state depends on match data.
        additionalTvChannelsText.makeGone()
    }

    override fun hideBigFlagImage() {
        bigFlag.makeGone()
    }

    override fun hideCancelledLabel() {
        matchCancelled.makeGone()
    }

    override fun hideContextMenuButton() {
        contextMenu.makeGone()
    }

    override fun hideGoalContainer() {
        goalContainer.makeGone()
    }

    override fun hideKickOffDateLabel() {
        kickOffDate.makeGone()
    }

    override fun hideKickOffSubtitleLabel() {
        kickOffSubtitle.makeGone()
    }

    override fun hideMediaIcon() {
        mediaIcon.makeGone()
    }

    override fun hideNotificationIcon() {
        notificationIcon.makeGone()
    }

    override fun hidePostponedLabel() {
        matchPostponed.makeGone()
    }

    override fun hideStatusTextLabel() {
        statusText.makeGone()
    }

    override fun hideTwelveHourLabel() {
        twelveHourLabel.makeGone()
    }

    override fun showAdditionalTvChannelsText() {
        additionalTvChannelsText.makeVisible()
    }

    override fun showBigFlagImage() {
        bigFlag.makeVisible()
    }

    override fun showCancelledLabel() {
        matchCancelled.makeVisible()
    }

    override fun showContextMenuButton() {
        contextMenu.makeVisible()
    }

    override fun showGoalContainer() {
        goalContainer.makeVisible()
    }

    override fun showKickOffDateLabel() {
        kickOffDate.makeVisible()
    }

    override fun showKickOffSubtitleLabel() {
        kickOffSubtitle.makeVisible()
    }

    override fun showMediaIcon() {
        mediaIcon.makeVisible()
    }

    override fun showNotificationIcon() {
        notificationIcon.makeVisible()
    }

    override fun showPostponedLabel() {
        matchPostponed.makeVisible()
    }

    override fun showStatusTextLabel() {
        statusText.makeVisible()
    }

    override fun showTwelveHourLabel() {
        twelveHourLabel.makeVisible()
    }

    /**
     * The If variants set both states in one call, which matters for recycled rows where the
     * previous bind may have left the view either shown or hidden.
     */
    override fun showBigFlagImageIf(visible: Boolean) {
        bigFlag.visibleIf(visible)
    }

    override fun showCancelledLabelIf(visible: Boolean) {
        matchCancelled.visibleIf(visible)
    }

    override fun showGoalContainerIf(visible: Boolean) {
        goalContainer.visibleIf(visible)
    }

    override fun showKickOffDateLabelIf(visible: Boolean) {
        kickOffDate.visibleIf(visible)
    }

    override fun showMediaIconIf(visible: Boolean) {
        mediaIcon.visibleIf(visible)
    }

    override fun showPostponedLabelIf(visible: Boolean) {
        matchPostponed.visibleIf(visible)
    }

    override fun showStatusTextLabelIf(visible: Boolean) {
        statusText.visibleIf(visible)
    }
    // endregion

    override fun applyStrikeThroughForAwayIf(strikeThrough: Boolean) {
        applyStrikeThroughIf(awayTeamName, strikeThrough)
    }

    override fun applyStrikeThroughForHomeIf(strikeThrough: Boolean) {
        applyStrikeThroughIf(homeTeamName, strikeThrough)
    }

    override fun disableElevation() {
        rootLayout.elevation = 0f
    }

    override fun enableElevation() {
        // The elevation is converted using the display metrics of the row's own context, so the
        // result follows the device density.
        rootView.findViewById<FrameLayout>(R.id.root).elevation =
                convertToDp(2, rootView.context.resources.displayMetrics).toFloat()
    }

    override fun fillAwayContainerIndicator(redCardsCount: Int, shouldAddYellow: Boolean) {
        fillContainerIndicator(awayIndicatorContainer, redCardsCount, shouldAddYellow)
    }

    override fun fillHomeContainerIndicator(redCardsCount: Int, shouldAddYellow: Boolean) {
        fillContainerIndicator(homeIndicatorContainer, redCardsCount, shouldAddYellow)
    }

    // region Custom getters
    override fun getAwayTeamFlagView(): ImageView {
        // These getters hand out the views themselves, so the image loader can draw badges and
        // flags straight into them.
        return awayTeamFlag
    }

    override fun getBigFlagView(): ImageView {
        return bigFlag
    }

    override fun getContextMenuView(): View {
        return contextMenu
    }

    override fun getHomeTeamFlagView(): ImageView {
        return homeTeamFlag
    }

    override fun getTvChannelItemOne(): TvChannelItem {
        // Reading value performs the lazy binding on the first call.
        return tvChannelItemOne.value
    }

    override fun getTvChannelItemTwo(): TvChannelItem {
        return tvChannelItemTwo.value
    }
    // endregion

    // region Setters
    override fun setAdditionalTvChannelsText(text: String) {
        additionalTvChannelsText.text = text
    }

    override fun setAwayGoal(goals: Int) {
        // The number is formatted with the default-locale NumberFormat captured at construction,
        // so digits and grouping follow that locale; for example, 1000 becomes "1,000" in an
        // English locale. A locale change after the row is built does not reach this row.
        awayGoal.text = numberFormat.format(goals)
    }

    override fun setAwayGoalColor(color: Int) {
        awayGoal.setTextColor(color)
    }

    override fun setAwayTeamName(teamName: String) {
        awayTeamName.text = teamName
    }

    override fun setElevation(elevation: Float) {
        rootView.elevation = elevation
    }

    override fun setGoalContainerBackgroundColorWithAlpha(colour: Int, shouldDim: Boolean) {
        // The alpha applies to the whole container, including the score text inside it: 0.75 when
        // dimmed, fully opaque otherwise.
        goalContainer.setBackgroundColor(colour)
        goalContainer.alpha =
                if (shouldDim) 0.75f else 1f
    }

    override fun setHomeGoal(goals: Int) {
        homeGoal.text = numberFormat.format(goals)
    }

    override fun setHomeGoalColor(color: Int) {
        homeGoal.setTextColor(color)
    }

    override fun setHomeTeamName(teamName: String) {
        homeTeamName.text = teamName
    }

    override fun setKickOffSubtitleLabel(text: String) {
        kickOffSubtitle.text = text
    }

    override fun setKickOffTime(time: String) {
        kickOffDate.text = time
    }

    override fun setNotificationIcon(notificationStatus: MatchNotificationStatus) {
        when (notificationStatus) {
            // NO_NOTIFICATIONS falls into the empty branch and leaves the current drawable
            // untouched; the presenter hides the icon for that status instead.
            MatchNotificationStatus.MUTED_NOTIFICATIONS -> notificationIcon.setImageResource(R.drawable.ic_muted_notification_normal)
            MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> notificationIcon.setImageResource(R.drawable.ic_active_notification_highlighted)
            else -> {}
        }
    }

    override fun setOnItemClickListener(listener: ((View) -> Unit)?) {
        // A null listener still installs a click handler, so the row stays clickable but the click
        // does nothing.
        rootView.setOnClickListener { listener?.invoke(it) }
    }

    override fun setRootBackgroundColor(colour: Int) {
        rootLayout.setBackgroundColor(colour)
    }

    override fun setStatusContainerBackgroundColorWithAlpha(colour: Int, shouldDim: Boolean) {
        // The same dimming rule as the goal container applies: the whole status container, text
        // included, drops to 0.75 alpha.
        statusContainer.setBackgroundColor(colour)
        statusContainer.alpha =
                if (shouldDim) 0.75f else 1f
    }

    override fun setStatusTextColor(color: Int) {
        statusText.setTextColor(color)
    }

    override fun setStatusTextText(text: String) {
        statusText.text = text
    }

    override fun setTextAppearanceForMatchResult(matchResult: Winner) {
        // This exhaustive `when` assures that any new MatchResult type will be handled
        val context = rootView.context
        // HOME and AWAY make the winner's name and score bold and the loser's regular, and DRAW
        // makes all four regular. UNDEFINED goes back to the base style instead of the regular
        // one. Because a text appearance can carry its own colour, the presenter applies the goal
        // colours after calling this.
        when (matchResult) {
            Winner.HOME -> {
                homeTeamName.setTextAppearance(R.style.textMatchItemTeamNameBold)
                homeGoal.setTextAppearance(R.style.textMatchItemTeamNameBold)
                awayTeamName.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                awayGoal.setTextAppearance(R.style.textMatchItemTeamNameRegular)
            }
            Winner.AWAY -> {
                homeTeamName.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                homeGoal.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                awayTeamName.setTextAppearance(R.style.textMatchItemTeamNameBold)
                awayGoal.setTextAppearance(R.style.textMatchItemTeamNameBold)
            }
            Winner.DRAW -> {
                homeTeamName.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                homeGoal.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                awayTeamName.setTextAppearance(R.style.textMatchItemTeamNameRegular)
                awayGoal.setTextAppearance(R.style.textMatchItemTeamNameRegular)
            }
            Winner.UNDEFINED -> resetWinnerStyleToDefault(context)
        }.exhaustive
    }

    override fun setTwelveHourAllCaps(allCaps: Boolean) {
        // This only changes how the marker text is displayed; the text set by setTwelveHourTime
        // stays as it is.
        twelveHourLabel.isAllCaps = allCaps
    }

    override fun setTwelveHourTextColor(color: Int) {
        twelveHourLabel.setTextColor(color)
    }

    override fun setTwelveHourTime(time: String) {
        twelveHourLabel.text = time
    }
    // endregion

    // region Resets state to a neutral default
    override fun resetUI(textColour: Int) {
        // Only the strike-through bit is cleared, by AND-ing with its inverse, so other paint
        // flags on the names survive.
        homeTeamName.paintFlags = homeTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        awayTeamName.paintFlags = awayTeamName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        val context = rootView.context
        resetWinnerStyleToDefault(context)
        // The status colour is reset here, but the goal colours are left to the presenter's
        // setStatusTextAndGoalsColor.
        setStatusTextColor(textColour)
        // The time and status labels start hidden, and the presenter's status setup shows
        // whichever ones the match needs. Goal, cancelled, postponed, media, big-flag and
        // notification visibility are not touched here, so every bind has to set them.
        twelveHourLabel.makeGone()
        statusText.makeGone()
        kickOffDate.makeGone()
        kickOffSubtitle.makeGone()
        // Going through the getters forces the lazy channel items to bind, so a reset always
        // creates both of them.
        getTvChannelItemOne().hide()
        getTvChannelItemTwo().hide()
        additionalTvChannelsText.makeGone()
    }
    // endregion
}
