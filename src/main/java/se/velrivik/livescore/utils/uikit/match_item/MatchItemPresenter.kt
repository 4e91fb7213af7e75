/*
 * Declares the steps that bind a MatchHolder onto a MatchItem: team names and flags, goals,
 * status, context menu, notification indicator, kick-off labels and clicks. Each step takes only
 * the context, theme, time provider or image loader it needs. It exposes the bound matchItem and
 * the colour values used for full-time rows and default text.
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

interface MatchItemPresenter {
    fun setUpAwayTeam(holder: MatchHolder, imageLoader: ImageLoader? = null)

    fun setUpHomeTeam(holder: MatchHolder, imageLoader: ImageLoader? = null)

    fun setUpGoals(holder: MatchHolder, themeResource: AppTheme)

    fun setUpMatchStatus(holder: MatchHolder, context: Context, themeResource: AppTheme)

    /**
     * Choices come back only through the callbacks, and mute reports a Long with a Boolean.
     * enableAddedCalendar defaults to true, while disableMute has no default and must always be
     * passed.
     */
    fun setUpContextMenu(
        context: Context,
        holder: MatchHolder,
        timeProvider: TimeProvider,
        onSelectTeamToFollow: (TeamToFollowBundle) -> Unit,
        onSelectMatchToFollow: (MatchToFollowBundle) -> Unit,
        onEditNotifications: (MatchNotificationsBundle) -> Unit,
        onUpdateMute: ((Long, Boolean) -> Unit),
        onUpdateAddedCalendar: ((ExternalCalendarBundle, Boolean) -> Unit),
        disableMute: Boolean,
        enableAddedCalendar: Boolean = true,
    )

    fun setUpNotificationsIndicator(holder: MatchHolder)

    fun setUpAppContent(imageLoader: ImageLoader, holder: MatchHolder)

    fun setKickOffSubtitleLabel(context: Context, matchDate: ZonedDateTime, timeProvider: TimeProvider)

    fun setMatchItemClicks(holder: MatchHolder, onClicked: (MatchHolder) -> Unit)

    fun showKickoffTime(context: Context, matchDate: ZonedDateTime)

    fun setStatusTextAndGoalsColor(colorResourceId: Int)

    fun resetMatchItemUI()

    val matchItem: MatchItem

    val fullTimeGoalBackgroundColor: Int

    val fullTimeStatusBackgroundColor: Int

    val defaultTextColor: Int
}
