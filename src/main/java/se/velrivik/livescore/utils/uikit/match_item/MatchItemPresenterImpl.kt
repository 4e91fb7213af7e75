/*
 * Turns one MatchHolder into calls on a MatchItem: team names, scores and badges, status text or
 * kick-off time, goal and status colours, the notification icon and a context menu popup. Each
 * setUp method covers one area and writes only through the MatchItem. resetMatchItemUI clears what
 * those methods only add to, such as strike-through, winner styles and label visibility, so on a
 * recycled row it belongs before them. Several methods compare the kick-off with the
 * TimeProvider's current time: to pick a subtitle, to decide whether the calendar entry is offered
 * and, together with the device setting, to format the time in 12- or 24-hour style. The context
 * menu fixes its entries at setup and maps each click back to a bundle passed to one of the
 * supplied callbacks.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.TeamToFollowBundle
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.domain.relatedEntities
import se.velrivik.livescore.domain.tinyBadgeUrl
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.createListPopupWindow
import se.velrivik.livescore.utils.android.showContextMenuOnViewClicked
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.fixturesCompetitionSubText
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.bigFlagUrl

/**
 * Two-digit 24-hour clock, for example 19:05.
 */
val kickOffTimeFormat24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * 12-hour clock with a leading zero and no marker, so 19:05 prints as 07:05; the marker comes from
 * twelveHourLabelFormat.
 */
val kickOffTimeFormat12: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm")

/**
 * Produces only the AM/PM marker, which is shown in its own label.
 */
val twelveHourLabelFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("a")

/**
 * Day and short month, for example "5 Mar" in an English locale. It is used for kick-offs a week
 * or more away and for past dates.
 */
val kickOffDayFormat = DateTimeFormatter.ofPattern("d MMM")

/**
 * teamNameUModifier is passed to displayName for both team names, and localizeDigits decides
 * whether kick-off times use the locale's own digits.
 */
class MatchItemPresenterImpl(
    override val matchItem: MatchItem,
    override val defaultTextColor: Int,
    override val fullTimeStatusBackgroundColor: Int,
    override val fullTimeGoalBackgroundColor: Int,
    private val teamNameUModifier: String,
    private val localizeDigits: Boolean
) : MatchItemPresenter {

    override fun resetMatchItemUI() {
        matchItem.resetUI(defaultTextColor)
    }

    override fun setKickOffSubtitleLabel(context: Context, kickoffDate: ZonedDateTime, timeProvider: TimeProvider) {
        // Counts calendar days between the two local dates, each taken in its own zone, so the
        // time of day plays no part. A kick-off tomorrow at 00:10 gives 1 even if it is only
        // minutes away.
        val daysDiff = ChronoUnit.DAYS.between(timeProvider.nowZonedDateTime().toLocalDate(), kickoffDate.toLocalDate())

        // A difference of 0 uses R.string.H. 1 to 6 gives the short weekday name, for example
        // "Tue". 7 or more, and any negative difference, gives the "d MMM" date.
        val kickOffSubtitleLabelText = when {
            daysDiff == 0L -> context.resources.getString(R.string.H)
            daysDiff in 1..6 -> DayOfWeek.from(kickoffDate).getDisplayName(TextStyle.SHORT, Locale.getDefault())
            else -> kickOffDayFormat.withLocale(Locale.getDefault()).format(kickoffDate)
        }
        matchItem.setKickOffSubtitleLabel(kickOffSubtitleLabelText)
    }

    override fun setMatchItemClicks(item: MatchHolder, onClickCallback: (MatchHolder) -> Unit) {
        // The listener captures this item, so each rebind has to call this again, or clicks will
        // report the previous match.
        matchItem.setOnItemClickListener { onClickCallback.invoke(item) }
    }

    override fun setStatusTextAndGoalsColor(color: Int) {
        // The goals share the status text colour. setUpMatchStatus calls this after
        // setTextAppearanceForMatchResult, so a colour carried by the style cannot override it.
        matchItem.setStatusTextColor(color)
        matchItem.setHomeGoalColor(color)
        matchItem.setAwayGoalColor(color)
    }

    override fun setUpAwayTeam(item: MatchHolder, loader: ImageLoader?) {
        matchItem.setAwayGoal(item.awayGoal)
        matchItem.setAwayTeamName(item.awayTeam.displayName(teamNameUModifier))
        // The followed flag is passed as the yellow-indicator switch, so a followed team shows
        // that indicator ahead of its red cards.
        matchItem.fillAwayContainerIndicator(item.awayTeamRedCardsCount, item.isAwayTeamFollowed)

        // With no loader, the badge view is left as it is. The same drawable serves as both the
        // loading and the error placeholder.
        loader?.load(
            ImageRequest.Builder()
                .from(item.awayTeam.tinyBadgeUrl)
                .placeHolder(R.drawable.n)
                .errorPlaceHolder(R.drawable.n)
                .into(matchItem.getAwayTeamFlagView())
                .build()
        )
    }

    override fun setUpAppContent(imageLoader: ImageLoader, item: MatchHolder) {
        // The sort order decides between the two: time order can only show the big flag, and any
        // other order can only show the media icon.
        val isTimeOrder = item.sortedOrder == SortOrder.TIME

        matchItem.showMediaIconIf(item.isThereMedia && !isTimeOrder)
        matchItem.showBigFlagImageIf(item.isThereABigFlag && isTimeOrder)

        if (isTimeOrder) {
            // A null URL skips loading, so nothing new is drawn into the big flag view.
            item.bigFlagUrl?.let {
                imageLoader.load(
                    ImageRequest.Builder()
                        .from(it)
                        .into(matchItem.getBigFlagView())
                        .build()
                )
            }
        }
    }

    override fun setUpContextMenu(
        context: Context,
        item: MatchHolder,
        timeProvider: TimeProvider,
        followTeamClickListener: (TeamToFollowBundle) -> Unit,
        followedMatchClickListener : (MatchToFollowBundle) -> Unit,
        setNotificationsClickListener: (MatchNotificationsBundle) -> Unit,
        muteMatchClickListener: (Long, Boolean) -> Unit,
        addToCalendarClickListener: (ExternalCalendarBundle, Boolean) -> Unit,
        inFollowedSection: Boolean,
        showSetNotifications: Boolean
    ) {
        val adapter = object : BaseAdapter() {
            // The entries are computed once, when the menu is set up, not when it opens. A row
            // bound before kick-off still offers the calendar entry after kick-off until it is set
            // up again.
            val items = fillContextMenuItems(item.notificationStatus, item.kickOffDate, timeProvider, showSetNotifications)
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            // The id is the enum ordinal, and the click handler turns it back into an entry
            // through values(), so both sides must stay ordinal-based.
            override fun getItemId(position: Int) = items[position].ordinal.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Standard view-holder reuse: a new view stores its holder in the tag, and a
                // recycled view reads it back.
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.b, parent, false)

                val holder =
                    if (convertView == null) MatchMenuItemViewHolder(
                        text = view.findViewById(R.id.I),
                        divider = view.findViewById(R.id.l)
                    ).apply { view.tag = this }
                    else convertView.tag as MatchMenuItemViewHolder

                val menuItem = getItem(position)
                holder.text.text = when(menuItem) {
                    // The labels follow the current state. Each follow entry shows one of two
                    // strings depending on whether the match or team is already followed, and the
                    // team name is formatted into the team entries.
                    MatchMenuItem.MATCH_IS_FOLLOWED -> if (item.isMatchFollowed) context.getString(R.string.M) else context.getString(R.string.g)
                    MatchMenuItem.HOME_TEAM_IS_FOLLOWED -> context.getString(if (!item.isHomeTeamFollowed) R.string.h else R.string.N, item.homeTeamName)
                    MatchMenuItem.AWAY_TEAM_IS_FOLLOWED -> context.getString(if (!item.isAwayTeamFollowed) R.string.h else R.string.N, item.awayTeamName)
                    MatchMenuItem.SET_NOTIFICATIONS -> context.getString(R.string.D)
                    // MUTE shows R.string.L when notifications are already muted and R.string.z
                    // otherwise.
                    MatchMenuItem.MUTE -> if (item.notificationStatus == MatchNotificationStatus.MUTED_NOTIFICATIONS) context.getString(R.string.L) else context.getString(R.string.z)
                    MatchMenuItem.ADD_TO_CALENDAR -> context.getString(R.string.a)
                }
                // The divider appears only under the SET_NOTIFICATIONS and ADD_TO_CALENDAR rows.
                holder.divider.visibleIf(
                    listOf(MatchMenuItem.SET_NOTIFICATIONS, MatchMenuItem.ADD_TO_CALENDAR).contains(menuItem)
                )
                return view
            }
        }
        val contextMenuView = matchItem.getContextMenuView()

        val popupWindow = context.createListPopupWindow(listAdapter = adapter)
        // Each click builds the bundle for its entry from the item as it was bound, calls exactly
        // one callback, then dismisses the popup.
        popupWindow.setOnItemClickListener { parent, view, position, id ->
            when(MatchMenuItem.values()[id.toInt()]) {
                MatchMenuItem.MATCH_IS_FOLLOWED -> {
                    // creationTime is read at click time, while kickoffAt is stored as an epoch
                    // day rather than a timestamp.
                    followedMatchClickListener.invoke(
                        MatchToFollowBundle(
                            id = item.id,
                            creationTime = timeProvider.now(),
                            kickoffAt = timeProvider.localDateToEpochDay(item.kickOffDate.toLocalDate()),
                            isMatchFollowed = item.isMatchFollowed,
                            description = item.description,
                            relatedEntities = item.relatedEntities,
                            iconUrl = item.iconUrl,
                            inFollowedSection = inFollowedSection
                        )
                    )
                }
                MatchMenuItem.HOME_TEAM_IS_FOLLOWED -> followTeamClickListener.invoke(
                    TeamToFollowBundle(
                        team = item.homeTeam.toDomain(),
                        followed = item.isHomeTeamFollowed,
                        inFollowedSection = inFollowedSection
                    )
                )
                MatchMenuItem.AWAY_TEAM_IS_FOLLOWED -> followTeamClickListener.invoke(
                    TeamToFollowBundle(
                        team = item.awayTeam.toDomain(),
                        followed = item.isAwayTeamFollowed,
                        inFollowedSection = inFollowedSection
                    )
                )
                // The notification bundle uses the big-flag URL as its icon, lists both team IDs
                // and adds the tournament ID.
                MatchMenuItem.SET_NOTIFICATIONS -> setNotificationsClickListener.invoke(
                    MatchNotificationsBundle(
                        matchId = item.id,
                        description = item.description,
                        iconUrl = item.bigFlagUrl,
                        teamIds = listOf(item.homeTeam.id, item.awayTeam.id),
                        tournamentId = item.tournament.id
                    )
                )
                MatchMenuItem.MUTE -> muteMatchClickListener.invoke(item.id, inFollowedSection)
                MatchMenuItem.ADD_TO_CALENDAR -> addToCalendarClickListener.invoke(
                    ExternalCalendarBundle(
                        title = item.description,
                        startDate = item.kickoffAtInMs,
                        matchId = item.id,
                        tournamentName = item.tournament.name,
                        competition = item.fixturesCompetitionSubText(context)
                    ),
                    inFollowedSection
                )
            }.exhaustive
            popupWindow.dismiss()
        }
        // Attaches the popup to the row's context-menu button, passing the offset dimension and
        // whether the layout runs right to left.
        contextMenuView.showContextMenuOnViewClicked(
            popupWindow,
            context.resources.getDimensionPixelOffset(R.dimen.a),
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL,
            R.dimen.b,
            R.drawable.o
        )
    }

    override fun setUpGoals(item: MatchHolder, appTheme: AppTheme) {
        // The score shows only when one exists and the match is neither cancelled nor postponed.
        val goalContainerIsVisible = !item.isMatchCancelled && !item.isMatchPostponed && item.isMatchScoreExisted
        matchItem.showGoalContainerIf(goalContainerIsVisible)

        // LIVE uses the theme's accent colours, dimmed to 0.75. AFTER uses the full-time colours,
        // fully opaque. BEFORE passes 0, which as an ARGB colour is fully transparent, so no
        // background shows.
        val (statusBackgroundColor, goalBackgroundColor, alphaRequired) = when (item.status) {
            MatchStatus.LIVE -> Triple(appTheme.accentColor, appTheme.accentDarkColor, true)
            MatchStatus.AFTER -> Triple(fullTimeStatusBackgroundColor, fullTimeGoalBackgroundColor, false)
            MatchStatus.BEFORE -> Triple(0, 0, false)
        }.exhaustive

        matchItem.setStatusContainerBackgroundColorWithAlpha(statusBackgroundColor, alphaRequired)
        matchItem.setGoalContainerBackgroundColorWithAlpha(goalBackgroundColor, alphaRequired)
    }

    override fun setUpHomeTeam(item: MatchHolder, loader: ImageLoader?) {
        matchItem.setHomeGoal(item.homeGoal)
        matchItem.setHomeTeamName(item.homeTeam.displayName(teamNameUModifier))
        matchItem.fillHomeContainerIndicator(item.homeTeamRedCardsCount, item.isHomeTeamFollowed)

        loader?.load(
            ImageRequest.Builder()
                .from(item.homeTeam.tinyBadgeUrl)
                .placeHolder(R.drawable.n)
                .errorPlaceHolder(R.drawable.n)
                .into(matchItem.getHomeTeamFlagView())
                .build()
        )
    }

    override fun setUpMatchStatus(item: MatchHolder, context: Context, appTheme: AppTheme) {
        val matchStatus: MatchStatus = item.status
        val matchStatusDetail: StatusDetail? = item.statusDetail

        // The kick-off label appears only for upcoming matches that are not cancelled or
        // postponed, and the status label only while live or finished.
        matchItem.showKickOffDateLabelIf(matchStatus == MatchStatus.BEFORE && !item.isMatchCancelled && !item.isMatchPostponed)
        matchItem.showStatusTextLabelIf(matchStatus == MatchStatus.LIVE || matchStatus == MatchStatus.AFTER)
        matchItem.showCancelledLabelIf(item.isMatchCancelled)
        matchItem.showPostponedLabelIf(item.isMatchPostponed)

        val statusText = when (matchStatus) {
            MatchStatus.BEFORE -> {
                // For BEFORE the result is null either way; this branch only decides whether the
                // kick-off time is written, as a side effect. A null detail matches none of the
                // listed values, so the time is shown.
                if (matchStatusDetail.let {
                        it == StatusDetail.POSTPONED || it == StatusDetail.CANCELLED || it == StatusDetail.SUSPENDED ||
                                it == StatusDetail.DELAYED || it == StatusDetail.ABANDONED
                    }) {
                    null
                } else {
                    showKickoffTime(context, item.kickOffDate)
                    null
                }
            }
            MatchStatus.LIVE -> {
                // The winner style is applied before the colours so that
                // setStatusTextAndGoalsColor has the last word on colour.
                matchItem.setTextAppearanceForMatchResult(item.winner)
                setStatusTextAndGoalsColor(appTheme.accentTextColor)
                context.resources.run {
                    when (matchStatusDetail) {
                        // INTERRUPTED yields null, so setStatusTextText is skipped and the visible
                        // label keeps the text it already had.
                        StatusDetail.INTERRUPTED -> null
                        StatusDetail.HALFTIME_PAUSE -> getString(R.string.p)
                        StatusDetail.FIRST_HALF, StatusDetail.SECOND_HALF, StatusDetail.EXTRA_TIME_FIRST_HALF, StatusDetail.EXTRA_TIME_HALFTIME_PAUSE, StatusDetail.EXTRA_TIME_SECOND_HALF ->
                            item.matchTime.current?.let {
                                val addedTime = item.matchTime.added?.let { a -> if (a > 0) "+" else "" } ?: ""
                                String.format(Locale.getDefault(), "%d%s%s", it.toInt(), "\u2032", addedTime) ?: getString(R.string.r)
                            } ?: getString(R.string.r)
                        StatusDetail.AWAITING_EXTRA_TIME -> getString(R.string.e)
                        StatusDetail.AWAITING_PENALTY_SHOOTOUT -> getString(R.string.A)
                        StatusDetail.PENALTY_SHOOTOUT -> getString(R.string.A)
                        else -> getString(R.string.r)
                    }
                }
            }
            MatchStatus.AFTER -> {
                matchItem.setTextAppearanceForMatchResult(item.winner)
                setStatusTextAndGoalsColor(defaultTextColor)
                context.resources.run {
                    when (matchStatusDetail) {
                        // After the match, a penalty shootout and extra time each get their own
                        // string, and every other detail, null included, uses R.string.k.
                        StatusDetail.PENALTY_SHOOTOUT -> getString(R.string.A)
                        StatusDetail.EXTRA_TIME -> getString(R.string.b)
                        else -> getString(R.string.k)
                    }
                }
            }
        }.exhaustive
        statusText?.let { matchItem.setStatusTextText(it) }
        // Strike-through is only added here; clearing it depends on resetMatchItemUI having run
        // before this.
        matchItem.applyStrikeThroughForHomeIf(item.eliminatedSide == EliminatedSide.HOME_TEAM)
        matchItem.applyStrikeThroughForAwayIf(item.eliminatedSide == EliminatedSide.AWAY_TEAM)
    }

    override fun setUpNotificationsIndicator(item: MatchHolder) {
        val notificationsStatus = item.notificationStatus
        when(notificationsStatus) {
            // NO_NOTIFICATIONS hides the icon. The other two statuses set the drawable first and
            // then show the icon.
            MatchNotificationStatus.NO_NOTIFICATIONS -> matchItem.hideNotificationIcon()
            MatchNotificationStatus.MUTED_NOTIFICATIONS,
            MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> {
                matchItem.setNotificationIcon(notificationsStatus)
                matchItem.showNotificationIcon()
            }
        }.exhaustive
    }

    override fun showKickoffTime(context: Context, kickoffDate: ZonedDateTime) {
        val kickOffTime: String
        val twelveHourTime: String?

        val locale = Locale.getDefault()
        // The choice between 12- and 24-hour format follows the device's time-format setting for
        // this context.
        if (!DateFormat.is24HourFormat(context)) {
            // With localizeDigits set, DecimalStyle.of(locale) swaps in the locale's digits for
            // both the time and the marker.
            val pattern = if (localizeDigits) kickOffTimeFormat12.withDecimalStyle(DecimalStyle.of(locale)) else kickOffTimeFormat12
            // 12-hour example: a kick-off at 19:05 gives "07:05" for the time and the locale's PM
            // marker for the separate label.
            twelveHourTime = (if (localizeDigits) twelveHourLabelFormat.withDecimalStyle(DecimalStyle.of(locale)) else twelveHourLabelFormat).withLocale(locale).format(kickoffDate)
            kickOffTime = pattern.withLocale(locale).format(kickoffDate)
        } else {
            twelveHourTime = null
            val pattern = if (localizeDigits) kickOffTimeFormat24.withDecimalStyle(DecimalStyle.of(locale)) else kickOffTimeFormat24
            // The 24-hour branch formats the wall-clock time, for example "19:05". The null marker
            // then hides the twelve-hour label below.
            kickOffTime = pattern.withLocale(locale).format(kickoffDate.toLocalTime())
        }

        if (twelveHourTime == null) matchItem.hideTwelveHourLabel() else {
            matchItem.showTwelveHourLabel()
            matchItem.setTwelveHourTime(twelveHourTime)
        }
        matchItem.setKickOffTime(kickOffTime)
    }

    private fun fillContextMenuItems(
        status: MatchNotificationStatus,
        time: ZonedDateTime,
        provider: TimeProvider,
        showSetNotifications: Boolean
    ) : List<MatchMenuItem> = ArrayList<MatchMenuItem>().apply {
        // The three follow entries are always added, in this fixed order, before the conditional
        // ones. Example: NO_NOTIFICATIONS, showSetNotifications false and a kick-off already past
        // give only these three entries.
        add(MatchMenuItem.MATCH_IS_FOLLOWED)
        add(MatchMenuItem.HOME_TEAM_IS_FOLLOWED)
        add(MatchMenuItem.AWAY_TEAM_IS_FOLLOWED)
        if (showSetNotifications) add(MatchMenuItem.SET_NOTIFICATIONS)
        if (status != MatchNotificationStatus.NO_NOTIFICATIONS) add(MatchMenuItem.MUTE)
        // The calendar entry is offered only while now is strictly before kick-off.
        if (provider.nowZonedDateTime().isBefore(time)) add(MatchMenuItem.ADD_TO_CALENDAR)
    }
}
