/*
 * Renders the match information screen from MatchInfoState and turns the user's taps into one
 * MatchInfoAction stream. All views and cell presenters are looked up once, when the object is
 * built. consumeState sends Content through a fixed series of update methods, each of which shows,
 * hides or fills one section, while NoInfo only hides cells. Click handlers push into
 * PublishRelays, which are merged with the match bar's team clicks, both ad holders' stop-refresh
 * signals and the throttled footer ad clicks to form actions. Two pieces of state persist between
 * states: the header image is loaded only once, and the previous-meetings rows are rebuilt on each
 * Content.
 */
package se.velrivik.livescore.activities.match.matchInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DecimalStyle

import logging.Logger

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Coordinates
import se.velrivik.livescore.domain.Manager
import se.velrivik.livescore.domain.Managers
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.Stadium
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.shownName
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.features.model.getMatchUrl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.util.loadImages
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBig
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBigItemImpl
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBigPresenter
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBigPresenterImpl
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.getDateString
import se.velrivik.livescore.utils.uikit.match_item.MatchItemImpl
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenterImpl
import se.velrivik.livescore.utils.uikit.models.MatchBundle
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.toMatchBundle
import se.velrivik.livescore.view.MatchStatusView
import se.velrivik.livescore.view.MessageBox
import se.velrivik.livescore.view.PreMatchCell

/**
 * Most cells live under rootView, but the match bar comes from matchBarRootView and the header
 * image from matchInfoView. footerAdThrottleMillis is used only to throttle footer ad clicks.
 */
class MatchInfoViewImpl(
    private val rootView: View,
    matchBarRootView: View,
    private val appTheme: AppTheme,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    matchInfoView: View,
    private val nativeOddsAdViewHolder: AdViewHolder,
    private val footerAdViewHolder: AdViewHolder,
    footerAdThrottleMillis: Long,
    schedulers: SchedulersFactory,
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
) : MatchInfoView {

    /**
     * At most this many previous meetings are shown. Each one adds two views, a header and a match
     * row, so three meetings add six children after the kept first child.
     */
    private val previousMeetingsLimit = 3

    /**
     * Kotlin runs these initializers in declaration order. Every field that actions or init uses
     * must therefore stay above them.
     */
    private val matchStartCell = createCellPresenter(rootView.findViewById(R.id.prematch_matchstart))
    private val competitionCell = createCellPresenter(rootView.findViewById(R.id.prematch_competition))
    private val stadiumCell = createCellPresenter(rootView.findViewById(R.id.prematch_stadium))
    private val attendanceCell = createCellPresenter(rootView.findViewById(R.id.prematch_attendance))
    private val refereeCell = createCellPresenter(rootView.findViewById(R.id.prematch_referee))
    private val previousLegCard = rootView.findViewById<View>(R.id.other_leg_card)
    private val previousLegContainer = rootView.findViewById<View>(R.id.other_leg_container)
    /**
     * The text goes into the cell, but the click listener is set on the enclosing container, and
     * visibility is toggled on the card.
     */
    private val previousLegCell = createCellPresenter(previousLegContainer.findViewById<PreMatchCellBig>(R.id.previous_leg_match))
    private val matchBar = matchBarRootView.findViewById<MatchStatusView>(R.id.match_bar_with_badges)
    private val previousMeetingsCard = rootView.findViewById<CardView>(R.id.previous_meeting_card)
    private val previousMeetingsContainer = rootView.findViewById<ViewGroup>(R.id.previous_matches_container)

    /**
     * A PublishRelay delivers only to the observers present when accept is called, so a click made
     * before anyone subscribes to actions is dropped.
     */
    private val tournamentClicksRelay = PublishRelay.create<Tournament>()
    private val followTournamentClicksRelay = PublishRelay.create<Tournament>()
    private val matchClicksRelay = PublishRelay.create<MatchContract>()

    private val noUpdatesMessage = rootView.findViewById<MessageBox>(R.id.no_updates_container)
    private val informationMessage = rootView.findViewById<MessageBox>(R.id.information_message)
    private val headerImage = matchInfoView.findViewById<ImageView>(R.id.header_image)

    private val managerContainer = rootView.findViewById<View>(R.id.managers_container)
    private val homeManagerCell = rootView.findViewById<PreMatchCell>(R.id.coach_home_team)
    private val awayManagerCell = rootView.findViewById<PreMatchCell>(R.id.coach_away_team)
    private val homeManagerIcon = homeManagerCell.findViewById<ImageView>(R.id.icon)
    private val awayManagerIcon = awayManagerCell.findViewById<ImageView>(R.id.icon)

    /**
     * Set by the first updateMatchHeader and never reset, so later Content states keep the first
     * header even if their URLs differ.
     */
    private var headerImagesLoaded = false

    // True when a DecimalStyle can be created for the default locale
    private val withoutDecimalStyleBug by lazy {
        try {
            DecimalStyle.of(Locale.getDefault())
            true
        } catch (e: Exception) {
            false
        }
    }

    private val openMapClicksRelay = PublishRelay.create<MatchInfoAction.OpenMap>()
    /**
     * throttleFirst lets the first click in each window through and drops the rest. With 1000 ms,
     * clicks at 0, 300 and 1200 ms emit only those at 0 and 1200.
     */
    private val footerAdClicks =
        footerAdViewHolder
            .adClicks
            .throttleFirst(footerAdThrottleMillis, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { MatchInfoAction.AdClick(it) }

    private val averagesView: AveragesView = AveragesViewImpl(rootView)
    private val formsView: FormsView = FormsViewImpl(rootView)

    /**
     * Merges the sources in the list into one stream. Each source keeps its own emission order,
     * but emissions from different sources interleave as they come. The map action is pushed
     * already built, so it needs no map step.
     */
    override val actions: Observable<MatchInfoAction> = Observable
        .merge(
            listOf(
                tournamentClicksRelay.map { MatchInfoAction.OpenTournament(it) },
                followTournamentClicksRelay.map { MatchInfoAction.ToggleFollowTournament(it) },
                matchClicksRelay.map { MatchInfoAction.OpenMatch(it) },
                matchBar.teamClicks().map { MatchInfoAction.OpenTeam(it) },
                openMapClicksRelay,
                nativeOddsAdViewHolder.observeStopRefresh().map { MatchInfoAction.StopNativeOddsRefresh },
                footerAdViewHolder.observeStopRefresh().map { MatchInfoAction.StopFooterAdRefresh },
                footerAdClicks
            )
        )

    /**
     * The divider is added to every detail cell except the match-start cell.
     */
    init {
        competitionCell.showHeaderDivider()
        stadiumCell.showHeaderDivider()
        attendanceCell.showHeaderDivider()
        refereeCell.showHeaderDivider()
    }

    /**
     * Stops the kickoff countdown that the match bar runs, so it does not keep ticking after the
     * screen is gone.
     */
    override fun onDestroy() {
        matchBar.cancelKickoffCounter()
    }

    /**
     * Ad results go straight to their holders; this class only relays their stop-refresh signals
     * and click events.
     */
    override fun consumeNativeOddsAdResult(adResult: AdResult) = nativeOddsAdViewHolder.consumeAd(adResult)

    override fun consumeFooterAdResult(adResult: AdResult) = footerAdViewHolder.consumeAd(adResult)

    override fun consumeState(state: MatchInfoState) {
        // exhaustive forces this when to be used as an expression, so a new MatchInfoState subtype
        // fails to compile until it is handled here.
        when (state) {
            is MatchInfoState.Content -> {
                val match = state.match
                updateMatchStartCell(match.kickoffAtInMs)
                updateCompetitionCell(match, match.tournament, state.matchInFollowedTournament)
                updateAttendanceCell(match.attendance)
                updateOtherLeg(match.otherLeg)
                updatePreviousMeetings(match.previousMeetings)
                updateMatchBar(match.toMatchBundle())
                updateMatchCoverage(match.status, match.hasLiveScores)
                updateMatchInfoView(match.statusDetail)

                averagesView.applyAverages(match)
                formsView.applyForms(match)

                // With no country code, the URL is null and the header falls back to the stadium
                // image alone.
                val matchHeaderImageUrl = countryHelper.countryCode?.let {
                    remoteFeatures.customEntityHeaders.value.getMatchUrl(it, match.id) }

                updateMatchHeader(matchHeaderImageUrl, match.stadium?.image?.full)
                updateStadiumInfo(match.stadium)
                updateMainRefereeName(match.mainRefereeName)
                updateManagers(match.managers, match.homeTeam.name, match.awayTeam.name)
            }
            is MatchInfoState.NoInfo -> {
                // The error is only logged, and the cells are hidden. The header, the previous
                // meetings and the message boxes keep whatever the last Content put there.
                Logger.d(state.error)
                hideAllCells()
            }
            MatchInfoState.Init,
            is MatchInfoState.ShowTournament,
            is MatchInfoState.ShowTeam -> { // no-op
            }
        }.exhaustive
    }

    /**
     * Series takes precedence over stages. Series "Group A" with round 3 gives "Group A " followed
     * by the round text. Without a series, stages ["X", "Y"] and no round give "X - Y " with a
     * trailing space, and nothing at all gives "".
     */
    private fun buildCompetitionSubText(contract: MatchContract): String =
        "${
            contract.series?.let { "${contract.series} " }
                ?: if (contract.stages.isNotEmpty()) contract.stages.joinToString(" - ") + " " else ""
        }${
            contract.round?.let { rootView.context.resources.getString(R.string.competition_round, it) }
                ?: ""
        }"

    /**
     * Inflated against the container only for its layout params, and not attached;
     * updatePreviousMeetings adds it. The label reads "Name (subtext)", or just the name when the
     * subtext is empty.
     */
    private fun buildMatchHeader(match: Match, inflater: LayoutInflater): View {
        val headerView = inflater.inflate(R.layout.list_item_match_header, previousMeetingsContainer, false)
        val dateView: TextView = headerView.findViewById(R.id.date)
        val labelView: TextView = headerView.findViewById(R.id.label)

        val dateTime: LocalDateTime = timeProvider.dateTime(match.kickoffAtInMs)
        dateView.text = dateTime.getDateString(
            rootView.context,
            timeProvider,
            includeTime = false,
            includeYear = true
        )

        val s = buildCompetitionSubText(match)
        labelView.text =
            if (s.isEmpty()) match.tournament.name else "${match.tournament.name} (${s})"

        return headerView
    }

    /**
     * Builds a new presenter for each row. The holder marks nothing as followed and turns
     * notifications off, so these rows never show follow or notification state, and they report
     * the previous-meetings referral.
     */
    private fun buildMatchView(match: Match, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.list_item_match, previousMeetingsContainer, false)
        val presenter = PreviousMeetingMatchItemPresenter(
            MatchItemPresenterImpl(
                MatchItemImpl(view),
                rootView.context.getColor(R.color.secondary_alpha),
                rootView.context.getColor(R.color.primary1),
                rootView.context.getColor(R.color.alert_error),
                rootView.context.getString(R.string.u),
                withoutDecimalStyleBug,
            )
        )
        val holder = MatchHolder(
            sortedOrder = SortOrder.PRIORITY,
            isHomeTeamFollowed = false,
            isAwayTeamFollowed = false,
            notificationStatus = MatchNotificationStatus.NO_NOTIFICATIONS,
            isMatchFollowed = false,
            delegate = match,
            referral = Value.PREVIOUS_MEETINGS.value,
        )

        // Resetting comes first so that the inflated layout's defaults do not show through the
        // setUp calls that follow.
        presenter.resetMatchItemUI()
        presenter.setUpMatchStatus(holder, rootView.context, appTheme)
        presenter.setUpGoals(holder, appTheme)
        presenter.setUpHomeTeam(holder, imageLoader)
        presenter.setUpAwayTeam(holder, imageLoader)
        // The click emits the holder, not the bare match, so the receiver also gets the referral
        // and sort order set above.
        presenter.setMatchItemClicks { matchClicksRelay.accept(holder) }

        return view
    }

    /**
     * Wraps a big cell view in the presenter used for all show, hide, text and icon calls on it.
     */
    private fun createCellPresenter(bigCell: PreMatchCellBig): PreMatchCellBigPresenter {
        return PreMatchCellBigPresenterImpl(
            viewItem = PreMatchCellBigItemImpl(bigCell)
        )
    }

    /**
     * Clears the cells and sections that a NoInfo state should not keep; the stadium cell and the
     * previous-meetings card are left as they were.
     */
    private fun hideAllCells() {
        matchStartCell.hideCell()
        competitionCell.hideCell()
        attendanceCell.hideCell()
        refereeCell.hideCell()
        previousLegCard.makeGone()
        managerContainer.makeGone()
    }

    /**
     * A null name leaves the cell in its previous state instead of hiding it.
     */
    private fun showStadium(stadiumName: String?) {
        if (stadiumName != null) {
            stadiumCell.showCell(animate = false)
            stadiumCell.setText(stadiumName)
        }
    }

    /**
     * The icon and its listener are attached only when coordinates exist, and the bundle may still
     * carry a null name.
     */
    private fun showStadiumMapIcon(stadiumName: String?, coordinates: Coordinates?) {
        if (coordinates != null) {
            stadiumCell.setSecondaryIcon(ContextUtil.getDrawableCompat(rootView.context, R.drawable.ic_map_24), appTheme)
            stadiumCell.setSecondaryIconClickListener {
                openMapClicksRelay.accept(MatchInfoAction.OpenMap(OpenStadiumOnMapBundle(coordinates, stadiumName)))
            }
        }
    }

    private fun updateAttendanceCell(attendance: Long?) {
        if (attendance != null) {
            // The Long count is passed as a format argument to the string resource.
            attendanceCell.setText(rootView.context.resources.getString(R.string.attendace, attendance))
            attendanceCell.showCell(animate = false)
        } else {
            attendanceCell.hideCell()
        }
    }

    /**
     * The cell is always shown, because every Content carries a tournament.
     */
    private fun updateCompetitionCell(contract: MatchContract, tournament: Tournament, inFollowedTournament: Boolean) {
        competitionCell.showCell(animate = false)
        competitionCell.setText(tournament.name)
        // The subtext is set only when it is not blank; otherwise the cell keeps any subtext it
        // had before.
        buildCompetitionSubText(contract)
            .takeIf { it.isNotBlank() }
            ?.let { competitionCell.setSubText(it) }
        competitionCell.setOnClickListener { tournamentClicksRelay.accept(tournament) }
        // A filled heart means followed and an outline means not followed, and the tag text
        // differs with it. If getDrawable returns null, the previous icon stays.
        if (inFollowedTournament) {
            ContextCompat.getDrawable(rootView.context, R.drawable.ic_favorite_24)?.let { competitionCell.setSecondaryIcon(it, appTheme) }
            competitionCell.setTag(rootView.context.resources.getString(R.string.tag_follow_tournament_on))
        } else {
            ContextCompat.getDrawable(rootView.context, R.drawable.ic_favorite_outline_24)?.let { competitionCell.setSecondaryIcon(it, appTheme) }
            competitionCell.setTag(rootView.context.resources.getString(R.string.tag_follow_tournament_off))
        }
        // Only the tournament is emitted, not the current follow state, so whoever receives it
        // decides the new state.
        competitionCell.setSecondaryIconClickListener {
            followTournamentClicksRelay.accept(tournament)
        }
    }

    /**
     * Unlike the stadium cell, a null name hides this cell.
     */
    private fun updateMainRefereeName(mainRefereeName: String?) {
        if (mainRefereeName != null) {
            refereeCell.setText(mainRefereeName)
            refereeCell.showCell(animate = false)
        } else {
            refereeCell.hideCell()
        }
    }

    /**
     * The team name is shown as the manager's subtext. The icon argument is never read here.
     */
    private fun updateManagerCell(manager: Manager, cell: PreMatchCell, icon: ImageView, tag: String?) {
        cell.makeVisible()
        cell.setText(manager.shownName)
        cell.setSubText(tag)
    }

    /**
     * A null Managers hides the container. Otherwise the container is shown, and a missing home
     * or away manager leaves that cell as it was.
     */
    private fun updateManagers(managers: Managers?, homeTeamName: String?, awayTeamName: String?) {
        if (managers == null) {
            managerContainer.makeGone()
            return
        }
        managerContainer.makeVisible()
        val homeManager = managers.home
        val awayManager = managers.away

        if (homeManager != null) updateManagerCell(homeManager, homeManagerCell, homeManagerIcon, homeTeamName)
        if (awayManager != null) updateManagerCell(awayManager, awayManagerCell, awayManagerIcon, awayTeamName)
    }

    private fun updateMatchBar(match: MatchBundle) {
        matchBar.makeVisible()
        matchBar.updateMatchData(match, imageLoader = imageLoader)
    }

    /**
     * The no-updates message appears only before kickoff when there are no live scores. A null
     * status hides it.
     */
    private fun updateMatchCoverage(matchStatus: MatchStatus?, hasLiveScore: Boolean) {
        if (matchStatus == MatchStatus.BEFORE && !hasLiveScore) {
            noUpdatesMessage.setBody(R.string.show_prematch)
            noUpdatesMessage.makeVisible()
        } else {
            noUpdatesMessage.makeGone()
        }
    }

    /**
     * Only the first call loads anything. listOfNotNull drops missing URLs, and the placeholder
     * covers the case where neither URL exists.
     */
    private fun updateMatchHeader(matchHeaderImageUrl: String?, stadiumImageUrl: String?) {
        if (headerImagesLoaded) return
        headerImage.loadImages(imageLoader, listOfNotNull(matchHeaderImageUrl, stadiumImageUrl), R.drawable.stadium_placeholder)
        headerImagesLoaded = true
    }

    /**
     * SUSPENDED reuses the postponed text. Any other value, including null, hides the message.
     */
    private fun updateMatchInfoView(statusDetail: StatusDetail?) {
        val messageId = when (statusDetail) {
            StatusDetail.POSTPONED -> R.string.matchinfo_postponed
            StatusDetail.CANCELLED -> R.string.matchinfo_cancelled
            StatusDetail.SUSPENDED -> R.string.matchinfo_postponed
            StatusDetail.ABANDONED -> R.string.matchinfo_abandoned
            StatusDetail.INTERRUPTED -> R.string.matchinfo_interrupted
            else -> null
        }
        if (messageId != null) {
            informationMessage.setTitle(messageId)
            informationMessage.makeVisible()
        } else {
            informationMessage.makeGone()
        }
    }

    /**
     * Converts with the system default zone here, while the other dates go through
     * timeProvider.dateTime. For example, 0 ms in a UTC+1 zone becomes 1970-01-01 01:00.
     */
    private fun updateMatchStartCell(matchStartTimestampMillis: Long) {
        val matchDate = ZonedDateTime
            .ofInstant(Instant.ofEpochMilli(matchStartTimestampMillis), ZoneId.systemDefault())

        matchStartCell.showCell(animate = false)
        val localDateTime = matchDate.toLocalDateTime()
        matchStartCell.setText(
            localDateTime.getDateString(
                rootView.context,
                timeProvider,
                includeTime = true,
                includeYear = true
            )
        )
    }

    /**
     * Visibility is set before the null check, so a missing other leg hides the card while leaving
     * its old text and listener in place.
     */
    private fun updateOtherLeg(otherLeg: Match?) {
        previousLegCard.visibleIf(otherLeg != null)
        if (otherLeg != null) {
            val result = otherLeg.score?.current

            // With a current score this gives "Home 2 - 1 Away", and without one "Home - Away". %d
            // requires the score fields to be integer types.
            val otherLegMatchName =
                result?.let {
                    String.format(
                        Locale.getDefault(),
                        "%s %d - %d %s",
                        otherLeg.homeTeam.name,
                        result.home,
                        result.away,
                        otherLeg.awayTeam.name
                    )
                } ?: String.format(Locale.getDefault(), "%s - %s", otherLeg.homeTeam.name, otherLeg.awayTeam.name)
            val dateTime = timeProvider.dateTime(otherLeg.kickoffAtInMs)
            val otherLegMatchDate = dateTime.getDateString(
                rootView.context,
                timeProvider,
                includeTime = false,
                includeYear = true
            )
            previousLegCell.setText(otherLegMatchName)
            previousLegCell.setSubText(otherLegMatchDate)
            previousLegContainer.setOnClickListener { matchClicksRelay.accept(otherLeg) }
        }
    }

    /**
     * The first child is always kept, and only the rows after it are rebuilt. An empty list hides
     * the card but does not remove the old rows.
     */
    private fun updatePreviousMeetings(previousMatches: List<Match>) {
        val shouldShow = previousMatches.isNotEmpty()
        if (shouldShow) {
            val inflater = LayoutInflater.from(rootView.context)
            // Remove all children except the first one
            while (previousMeetingsContainer.childCount > 1) previousMeetingsContainer.removeView(previousMeetingsContainer[previousMeetingsContainer.childCount - 1])
            // Given five matches, only the first three in list order are shown, each as a header
            // followed by its row.
            previousMatches.take(previousMeetingsLimit).forEach { match ->
                previousMeetingsContainer.addView(buildMatchHeader(match, inflater))
                previousMeetingsContainer.addView(buildMatchView(match, inflater))
            }
        }
        previousMeetingsCard.visibleIf(shouldShow)
    }

    /**
     * A null stadium passes nulls to both helpers, so the stadium cell and its map icon keep their
     * previous state.
     */
    private fun updateStadiumInfo(stadium: Stadium?) {
        showStadium(stadium?.name)
        showStadiumMapIcon(stadium?.name, stadium?.coordinates)
    }
}
