/*
 * Turns one day's matches into the flat list of rows that the match list screen shows, using
 * follow state, notification settings, odds, TV listings and ad results. toMatchListItems folds
 * odds-tab mode into the selected filters and hands off to one of three builders: filterByTv for
 * the TV filter, sortByTime for time order, and sortByPriority for everything else. Each builder
 * appends to one shared mutable items list in a fixed order: the match list ad, the filter chips,
 * then its own sections with headers and empty stubs. As a side effect, every ad row added is also
 * written into the caller's trackableItems map under a key for its ad kind.
 */
package se.velrivik.livescore.screens.match_list.mapper

import java.util.TreeMap
import kotlin.comparisons.compareBy
import kotlinx.datetime.Clock
import logging.Logger
import org.threeten.bp.LocalDate
import se.velrivik.livescore.ad_system.coupons.id
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.isPostponedOrCancelled
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.domain.odds.isAway
import se.velrivik.livescore.domain.odds.isDraw
import se.velrivik.livescore.domain.odds.isHome
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.match_list.R
import se.velrivik.livescore.screens.match_list.interactor.OddsResult
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.isTracked
import se.velrivik.livescore.screens.match_list.interactor.getMatchesCount
import se.velrivik.livescore.screens.match_list.interactor.getMatchesIds
import se.velrivik.livescore.screens.match_list.tracking.TrackableMatchListAd
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.screens.match_list.ui.adapter.hasLive
import se.velrivik.livescore.screens.match_list.ui.adapter.hasOdds
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTime
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTv
import se.velrivik.livescore.screens.match_list.ui.utils.toMatchDayItem
import se.velrivik.livescore.screens.match_list.ui.utils.toMatchHolder
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

/**
 * True when this date falls between date and seven days after it, with both ends included, because
 * the open bounds date minus one and date plus eight each exclude exactly one day. With date on
 * the 10th, the 10th and the 17th pass, while the 9th and the 18th fail.
 */
fun LocalDate.isWithinAWeekFrom(date: LocalDate): Boolean =
    isAfter(date.minusDays(1)) && isBefore(date.plusDays(8))

/**
 * Starts from the full enum list and removes types from it, so the result keeps the enum's
 * declaration order. A day other than today loses LIVE when it is within a week ahead and keeps
 * only TIME otherwise. Every past day falls in that second case, because yesterday is not within a
 * week from today. Example: tomorrow, with odds available, no TV and not on the odds tab, gives
 * every type except TV and LIVE.
 */
fun getFilterTypesForDate(
    date: LocalDate,
    today: LocalDate,
    hasOdds: Boolean,
    hasTv: Boolean,
    fromOddsTab: Boolean,
): List<MatchListFilterType> {
    var filters = MatchListFilterType.values().toList()
    // On the odds tab only the live filter is offered
    if (!hasOdds || fromOddsTab) {
        filters = filters - MatchListFilterType.ODDS
    }
    if (!hasTv || fromOddsTab) {
        filters = filters - MatchListFilterType.TV
    }
    if (fromOddsTab) {
        filters = filters - MatchListFilterType.TIME
    }
    // Runs after the availability removals. On the odds tab TIME is already gone, so a past or
    // far-off date there leaves an empty list and no chips at all.
    if (!date.isEqual(today)) {
        filters = if (date.isWithinAWeekFrom(today)) {
            filters.filterNot { it == MatchListFilterType.LIVE }
        } else {
            filters.filter { it == MatchListFilterType.TIME }
        }
    }
    return filters
}

/**
 * Maps each offered type to its chip and marks it selected when selectedFilters contains it. LIVE,
 * TV and ODDS carry their counts and TIME carries none. A selected type that is not offered for
 * this date gets no chip.
 */
private fun createFilterItem(
    selectedFilters: List<MatchListFilterType>,
    liveMatchesCount: Int,
    tvMatchesCount: Int,
    matchesWithOddsCount: Int,
    matchListDate: LocalDate,
    nowDay: LocalDate,
    hasOdds: Boolean,
    hasTv: Boolean,
    fromOddsTab: Boolean,
): MatchListItem.Filter {
    return MatchListItem.Filter(
        getFilterTypesForDate(matchListDate, nowDay, hasOdds, hasTv, fromOddsTab).map {
            when (it) {
                MatchListFilterType.TIME -> MatchListFilter.Time(selected = it in selectedFilters)
                MatchListFilterType.LIVE -> MatchListFilter.Live(selected = it in selectedFilters, count = liveMatchesCount)
                MatchListFilterType.TV -> MatchListFilter.Tv(selected = it in selectedFilters, count = tvMatchesCount)
                MatchListFilterType.ODDS -> MatchListFilter.Odds(selected = it in selectedFilters, count = matchesWithOddsCount)
            }
        }
    )
}

// Falls back to the given count when no TV listings are available
private fun tvMatchesCount(tvListingsResult: CalendarTvListingsResult, defaultCount: Int): Int =
    (tvListingsResult as? CalendarTvListingsResult.Success)?.tvListingsByMatchId?.size ?: defaultCount

/**
 * Replaces only a leading lower-case letter with its title-case form. "weekly coupon" becomes
 * "Weekly coupon", while an empty string or one that starts with a digit or a capital letter stays
 * unchanged.
 */
private fun String.capitalizeFirstChar(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecaseChar() else it }

/**
 * Adds nothing unless wasAdOfTheDayAdded is true. On success it maps the ad's concrete kind to the
 * matching row with showAd set and records that single row under the MatchListAd key, which
 * replaces any earlier entry for that key. NoAd and both error results only log.
 */
private fun addMatchListAd(
    matchListAdHolder: MatchListAdHolder,
    items: MutableList<MatchListItem>,
    wasAdOfTheDayAdded: Boolean,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
) {
    if (!wasAdOfTheDayAdded) return
    when (val ad = matchListAdHolder.matchListAdResult) {
        is MatchListAdResult.Success -> {
            val adItem = when (val forzaAd = ad.forzaAd) {
                is ForzaAd.VideoAd -> {
                    MatchListItem.Advert.MatchListAd.VideoAd(
                        showAd = true,
                        forzaAd = forzaAd
                    )
                }
                is ForzaAd.ImageAd -> {
                    MatchListItem.Advert.MatchListAd.ImageAd(
                        showAd = true,
                        forzaAd = forzaAd
                    )
                }
                is ForzaAd.WebViewAd.DefaultWebViewAd -> {
                    // Only the web view row carries the holder's impression-tracked state; the
                    // other kinds are built from the ad alone.
                    MatchListItem.Advert.MatchListAd.WebAd(
                        showAd = true,
                        forzaAd = forzaAd,
                        impressionIsTracked = matchListAdHolder.impressionStatus.isTracked,
                    )
                }
                is ForzaAd.ProgrammaticAd -> {
                    MatchListItem.Advert.MatchListAd.ProgrammaticAd(
                        showAd = true,
                        forzaAd = forzaAd
                    )
                }
                is ForzaAd.BannerAd -> {
                    MatchListItem.Advert.MatchListAd.BannerAd(
                        showAd = true,
                        forzaAd = forzaAd
                    )
                }
                is ForzaAd.AatInFeedBanner -> {
                    MatchListItem.Advert.MatchListAd.AatBannerAd(
                        showAd = true,
                        forzaAd = forzaAd
                    )
                }
                else -> throw RuntimeException("This type of ad is inappropriate for match list. Ad = $forzaAd.")
            }
            // The row goes into the list before the trackable entry is written, so every tracked
            // row is also present in items.
            items += adItem
            trackableItems[TrackableMatchListAd.MatchListAd] = listOf(adItem)
        }
        MatchListAdResult.NoAd,
        is MatchListAdResult.Error.Unknown,
        is MatchListAdResult.Error.Ad -> Logger.log("No ad is added.")
    }.exhaustive
}

/**
 * Adds the TV listings banner where it is called, which in filterByTv is right after the TV
 * section header, and tracks it under the TvListingsBanner key. A non-success result adds nothing.
 */
private fun addTvListingBannerAd(
    tvListingsBannerAdResult: AdResult,
    items: MutableList<MatchListItem>,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
) {
    if (tvListingsBannerAdResult !is AdResult.Success) return
    // Any other ad kind also returns silently rather than throwing, unlike addMatchListAd.
    val defaultWebViewAd = tvListingsBannerAdResult.ad as? ForzaAd.WebViewAd.DefaultWebViewAd ?: return // only default web view ad is expected
    val adItem = MatchListItem.Advert.TvListingsBanner(
        ad = defaultWebViewAd
    )
    items += adItem
    trackableItems[TrackableMatchListAd.TvListingsBanner] = listOf(adItem)
}

@Suppress("LongParameterList")
private fun addCouponAd(
    couponResult: CouponResult,
    items: MutableList<MatchListItem>,
    sortOrder: SortOrder,
    followedTeamsIds: List<Long>,
    followedMatchesIds: List<Long>,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    allNotificationsFollowed: MatchListEntitiesWithNotifications,
    allNotificationsMuted: List<Long>,
) {
    // Only a successful coupon adds rows, in this order: a header, up to two matches, an optional
    // notifications toggle and a footer. adItems collects the header, the matches and the footer
    // but not the toggle, and becomes the CouponAd trackable entry.
    if (couponResult is CouponResult.Success) {
        val adItems = mutableListOf<MatchListItem>()
        val couponId = couponResult.idAsLong
        val couponRecord = couponResult.couponRecord
        // The header's id and the match and footer rows use the numeric id from the result, while
        // the header's couponId and the toggle use the record's own id.
        val header = MatchListItem.Advert.Coupon.Header(
            id = couponResult.idAsLong,
            showAd = true,
            couponId = couponRecord.id,
            title = couponRecord.remote.coupon.name.capitalizeFirstChar(),
            iconUrl = couponRecord.remote.gameIconUrl,
            closesAt = couponRecord.remote.coupon.closesAt,
        )
        items += header
        adItems += header
        // Keeps indices 0 and 1, so at most the first two coupon matches for the date are shown.
        // Each row pairs a holder that carries the user's follow and notification state with that
        // match's index from the coupon data.
        couponResult.matchesForDate.filterIndexed { index, _ -> index <= 1 }.forEach { (match, couponMatchData) ->
            val adItem = MatchListItem.Advert.Coupon.Match(
                couponId,
                true,
                match.toMatchHolder(
                    sortOrder = sortOrder,
                    isHomeTeamFollowed = followedTeamsIds.contains(match.homeTeam.id),
                    isAwayTeamFollowed = followedTeamsIds.contains(match.awayTeam.id),
                    notificationStatus = MatchNotificationStatus.getStatusForMatch(
                        matchId = match.id,
                        tournamentId = match.tournament.id,
                        teamsIds = match.homeTeam.id to match.awayTeam.id,
                        matchesWithNotifications = allNotificationsFollowed.matches,
                        tournamentsWithNotifications = allNotificationsFollowed.tournaments,
                        teamsWithNotifications = allNotificationsFollowed.teams,
                        mutedMatches = allNotificationsMuted,
                    ),
                    isMatchFollowed = followedMatchesIds.contains(match.id),
                    source = Value.CALENDAR_COUPON.value,
                ) to couponMatchData.index,
            )
            items += adItem
            adItems += adItem
        }
        // The toggle appears only once the selected predictions are complete, and it holds the
        // record's current notifications setting.
        if (couponResult.areSelectedPredictionsComplete) {
            items += MatchListItem.Advert.Coupon.NotificationsToggle(
                couponId = couponRecord.id,
                areNotificationsEnabled = couponRecord.areNotificationsEnabled,
            )
        }
        // Reads the system clock here, so the same input built at different moments can give
        // different footers.
        val now = Clock.System.now()
        val betOffer = couponRecord.remote.coupon.closesAt
        // Splits the time left into whole hours and the leftover minutes: 2 h 35 min left gives
        // (2, 35), and 26 h 5 min gives (26, 5). At or after the closing moment the pair is null.
        val timeUntilClose = if (now < betOffer) {
            val duration = betOffer - now
            duration.inWholeHours to (duration.inWholeMinutes % 60).toInt()
        } else {
            null
        }
        val legalText = couponRecord.remote.calendarLegalText
        val logoUrl = couponRecord.remote.legalImageUrl

        val footer = MatchListItem.Advert.Coupon.Footer(
            id = couponId,
            showAd = true,
            hoursAndMinutesLeft = timeUntilClose,
            legalText = legalText,
            legalImageUrl = logoUrl,
        )
        items += footer
        adItems += footer
        trackableItems[TrackableMatchListAd.CouponAd] = adItems
    }
}

/**
 * Adds the calendar odds filter ad row with the holder's impression-tracked state and tracks it
 * under the CalendarOddsFilter key. Only sortByPriority calls it, and only when the odds filter is
 * selected.
 */
private fun addCalendarOddsFilterAd(
    adHolder: CalendarOddsFilterAdHolder,
    items: MutableList<MatchListItem>,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
) {
    val adResult = adHolder.adResult
    if (adResult !is AdResult.Success) return
    val defaultWebViewAd = adResult.ad as? ForzaAd.WebViewAd.DefaultWebViewAd ?: return // only default web view ad is expected
    val adItem = MatchListItem.Advert.CalendarOddsFilter(
        ad = defaultWebViewAd,
        impressionIsTracked = adHolder.impressionStatus.isTracked,
    )
    items += adItem
    trackableItems[TrackableMatchListAd.CalendarOddsFilter] = listOf(adItem)
}

/**
 * Writes nothing when there is no match of the day row. The unchecked cast depends on
 * sortByPriority: it fills matchOfTheDayItems only for a match whose id equals matchOfTheDayId,
 * and that id is non-null only for a Success result, so a non-empty list implies Success.
 */
private fun addMatchOfTheDayAd(
    matchOfTheDayItems: List<MatchListItem>,
    matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
    items: MutableList<MatchListItem>,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
) {
    if (matchOfTheDayItems.isEmpty()) return
    val adResult = matchOfTheDayAdHolder.adResult as MatchOfTheDayAdResult.Success
    items += MatchListItem.SectionHeader.MatchOfTheDay(adResult.ad.imageUri.toString())
    // Only the first row is used. It is placed after a header built from the ad's image URI and
    // before the web view ad row, and only that ad row is tracked.
    items += matchOfTheDayItems.first()
    val item = MatchListItem.Advert.MatchOfTheDayWebView(
        id = adResult.matchOfTheDayId,
        ad = adResult.ad,
        impressionIsTracked = matchOfTheDayAdHolder.impressionStatus.isTracked,
    )
    items += item
    trackableItems[TrackableMatchListAd.MatchOfTheDay] = listOf(item)
}

/**
 * Returns the footer row for one tournament, or null for an error or no ad; a success holding
 * anything but a default web view ad throws. The tracking key carries the tournament id, so each
 * tournament has its own entry and a rebuild overwrites the entry for the same id.
 */
private fun createMatchListTournamentFooterAd(
    tournamentId: Long,
    tournamentName: String,
    adResult: MatchListTournamentFooterAdResult,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    sectionMarker: SectionMarker,
): MatchListItem.Advert.MatchListTournamentFooterAd? =
    when (adResult) {
        is MatchListTournamentFooterAdResult.Success -> {
            val forzaAd = adResult.forzaAd
            if (forzaAd !is ForzaAd.WebViewAd.DefaultWebViewAd) {
                throw RuntimeException("This type of ad is inappropriate for match list tournament footer. Ad = $forzaAd.")
            }
            val adItem = MatchListItem.Advert.MatchListTournamentFooterAd(
                sectionMarker,
                true,
                forzaAd,
                tournamentId,
                tournamentName,
            )
            trackableItems[TrackableMatchListAd.TournamentFooterAd(tournamentId)] = listOf(adItem)
            adItem
        }
        is MatchListTournamentFooterAdResult.Error,
        MatchListTournamentFooterAdResult.NoAd -> null
    }.exhaustive

/**
 * Wraps the tournament as a header row keyed by its id, with the marker for the section it sits
 * in.
 */
private fun Tournament.toMatchListItem(
    isFollowed: Boolean,
    sectionMarker: SectionMarker,
) =
    MatchListItem.TournamentHeader(id, this, isFollowed, sectionMarker)

/**
 * Returns a function of the section marker, so one match's arguments are fixed once and can
 * produce a separate row for each section the match belongs to. In sortByPriority a single match
 * can land in the followed teams, followed matches, match of the day and competitions sections,
 * each with its own marker.
 */
private fun toCurriedMatchDayItem(
    match: Match,
    sortOrder: SortOrder,
    isHomeTeamFollowed: Boolean,
    isAwayTeamFollowed: Boolean,
    notificationStatus: MatchNotificationStatus,
    isMatchFollowed: Boolean,
    fromOddsTab: Boolean,
) =
    { sectionMarker: SectionMarker ->
        match.toMatchDayItem(
            sortOrder = sortOrder,
            isHomeTeamFollowed = isHomeTeamFollowed,
            isAwayTeamFollowed = isAwayTeamFollowed,
            notificationStatus = notificationStatus,
            isMatchFollowed = isMatchFollowed,
            sectionMarker = sectionMarker,
            fromOddsTab = fromOddsTab,
        )
    }

/**
 * Collects at most two distinct "name (region)" labels: once two are held, later calls return
 * early, and a repeated label is skipped. With other tournaments A, B and C in that order, only
 * the labels of A and B are kept, so formStubForAllMatches always sees 0, 1 or 2 labels.
 */
private fun MutableList<String>.addNameWithCountryFrom(tournament: Tournament) {
    if (size > 1) return
    val nameWithCountry = "%1\$s (%2\$s)".format(tournament.name, tournament.region.name)
    if (!contains(nameWithCountry)) {
        add(nameWithCountry)
    }
}

/**
 * Picks the all-competitions stub from the number of labels. One or two labels give a message that
 * takes those labels as parameters, with a live variant when only live matches are shown. Zero
 * labels give a plain message, which in live mode is specific to male or female. Labels are
 * collected even when the section is hidden, so a hidden section can still show a labelled
 * message.
 */
@Suppress("LongParameterList")
private fun formStubForAllMatches(
    namesOfFollowedCompetitionCountries: List<String>,
    isLiveMatches: Boolean,
    selectedGender: Sex,
    sectionMarker: SectionMarker,
): MatchListItem.EmptyStub =
    when (namesOfFollowedCompetitionCountries.size) {
        1 -> MatchListItem.EmptyStub.MessageWithParams(
            if (isLiveMatches) {
                R.string.match_list_no_following_tournaments_place_text_1
            } else {
                R.string.match_list_following_empty_stub_one
            },
            namesOfFollowedCompetitionCountries,
            sectionMarker,
        )
        2 ->
            MatchListItem.EmptyStub.MessageWithParams(
                if (isLiveMatches) {
                    R.string.match_list_no_following_tournaments_place_text_2
                } else {
                    R.string.match_list_following_empty_stub_two
                },
                namesOfFollowedCompetitionCountries,
                sectionMarker,
            )
        else -> {
            val emptyStubWithoutParamsRes = if (isLiveMatches && selectedGender == Sex.MALE) {
                R.string.empty_stub_no_following_male_match_list_place_text
            } else if (isLiveMatches && selectedGender == Sex.FEMALE) {
                R.string.empty_stub_no_following_female_match_list_place_text
            } else {
                R.string.empty_stub_for_all_tab_match_list_place_text
            }
            MatchListItem.EmptyStub.SimpleMessage(
                emptyStubWithoutParamsRes,
                sectionMarker,
            )
        }
    }.exhaustive

/**
 * Builds the time-ordered layout with only two sections, following and all competitions, and adds
 * no tournament headers, footer ads, coupon or match of the day. A match counts as followed if the
 * match, its tournament or either team is followed. Followed matches ignore the gender choice,
 * while all others need the selected sex, MIXED or no sex.
 */
@Suppress("LongParameterList")
private fun sortByTime(
    matches: List<Match>,
    sortOrder: SortOrder,
    items: MutableList<MatchListItem>,
    followedTeamsIds: List<Long>,
    followedTournamentsIds: List<Long>,
    followedMatchesIds: List<Long>,
    isLiveMatches: Boolean,
    shouldShowOtherCompetitions: Boolean,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    matchListAdHolder: MatchListAdHolder,
    wasAdOfTheDayAdded: Boolean,
    allNotificationsFollowed: MatchListEntitiesWithNotifications,
    allNotificationsMuted: List<Long>,
    hidePostponedMatches: Boolean,
    selectedFilters: List<MatchListFilterType>,
    tvListingsResult: CalendarTvListingsResult,
    defaultTvMatchesCount: Int,
    isTvFilterAvailable: Boolean,
    date: LocalDate,
    today: LocalDate,
    matchesWithOddsCount: Int,
    isOddsFilterAvailable: Boolean,
    selectedGender: Sex,
): List<MatchListItem> {
    val followedMatches = mutableListOf<MatchListItem>()
    val matchesOfOtherCompetitions = mutableListOf<MatchListItem>()
    val namesOfFollowedCompetitionCountries = mutableListOf<String>()
    // This is a lazy sequence, so count and sortedWith each run the filters again from the start
    // over the same input. With the live filter on, every kept match is LIVE, so liveMatchesCount
    // equals the number of kept matches.
    val filtered = matches
        .asSequence()
        .filter { match -> !isLiveMatches || match.status == MatchStatus.LIVE }
        .filter { match -> !hidePostponedMatches || !match.isPostponedOrCancelled }
    val liveMatchesCount = filtered.count { it.status == MatchStatus.LIVE }
    // Ties on kickoff time fall back to tournament priority, then tournament id, then match id, so
    // identical kickoffs still get a stable order.
    filtered
        .sortedWith(
            compareBy<Match>(
                { it.kickoffAtInMs },
                { it.tournament.priority },
                { it.tournament.id },
                { it.id },
            )
        )
        .forEach { match ->
            val isMatchFollowed = match.id in followedMatchesIds
            val isTournamentFollowed = match.tournament.id in followedTournamentsIds
            val isHomeTeamFollowed = match.homeTeam.id in followedTeamsIds
            val isAwayTeamFollowed = match.awayTeam.id in followedTeamsIds
            val isFollowedMatch =
                isMatchFollowed || isTournamentFollowed || isHomeTeamFollowed || isAwayTeamFollowed

            // A match that fails the gender test is dropped completely and adds no label.
            if (isFollowedMatch || (match.tournament.sex == null || match.tournament.sex == selectedGender || match.tournament.sex == Sex.MIXED)) {
                val notificationStatus = MatchNotificationStatus.getStatusForMatch(
                    matchId = match.id,
                    tournamentId = match.tournament.id,
                    teamsIds = match.homeTeam.id to match.awayTeam.id,
                    matchesWithNotifications = allNotificationsFollowed.matches,
                    tournamentsWithNotifications = allNotificationsFollowed.tournaments,
                    teamsWithNotifications = allNotificationsFollowed.teams,
                    mutedMatches = allNotificationsMuted,
                )
                val curriedMatchDayItem = toCurriedMatchDayItem(
                    match = match,
                    sortOrder = sortOrder,
                    isHomeTeamFollowed = isHomeTeamFollowed,
                    isAwayTeamFollowed = isAwayTeamFollowed,
                    notificationStatus = notificationStatus,
                    isMatchFollowed = isMatchFollowed,
                    fromOddsTab = false,
                )
                // A followed match goes only to the following section, never also to all
                // competitions.
                if (isFollowedMatch) {
                    followedMatches += curriedMatchDayItem(SectionMarker.FOLLOWING)
                } else {
                    matchesOfOtherCompetitions += curriedMatchDayItem(SectionMarker.ALL_COMPETITIONS)
                    // Only non-followed matches feed the labels used by the all-competitions stub.
                    namesOfFollowedCompetitionCountries.addNameWithCountryFrom(match.tournament)
                }
            }
        }

    // Appends to the caller's items list, which is also returned, so these rows follow anything
    // already in it.
    addMatchListAd(matchListAdHolder, items, wasAdOfTheDayAdded, trackableItems)
    items += createFilterItem(
        selectedFilters = selectedFilters,
        liveMatchesCount = liveMatchesCount,
        tvMatchesCount = tvMatchesCount(tvListingsResult, defaultTvMatchesCount),
        matchesWithOddsCount = matchesWithOddsCount,
        matchListDate = date,
        nowDay = today,
        hasOdds = isOddsFilterAvailable,
        hasTv = isTvFilterAvailable,
        fromOddsTab = false,
    )
    // The Following header is always present; under it comes a sort header plus the rows, or a
    // stub whose text depends on live mode.
    items += MatchListItem.SectionHeader.Following
    if (followedMatches.isNotEmpty()) {
        items += MatchListItem.SortByTimeHeader(sectionMarker = MatchListItem.SectionHeader.Following.sectionMarker)
        items += followedMatches
    } else {
        val resId =
            if (isLiveMatches) {
                R.string.empty_stub_chip_live_match_list_place_text
            } else {
                R.string.empty_stub_for_all_tab_match_list_place_text
            }
        items += MatchListItem.EmptyStub.SimpleMessage(resId, MatchListItem.SectionHeader.Following.sectionMarker)
    }
    // shouldShowOtherCompetitions controls the gender header and the rows. When it is false the
    // stub is shown even if matches exist.
    val allCompetitionsSectionHeader = MatchListItem.SectionHeader.AllCompetitions(showAllCompetitions = shouldShowOtherCompetitions)
    items += allCompetitionsSectionHeader
    if (shouldShowOtherCompetitions) {
        items += MatchListItem.GenderHeader(gender = selectedGender, allCompetitionsSectionHeader.sectionMarker)
    }
    if (matchesOfOtherCompetitions.isNotEmpty() && shouldShowOtherCompetitions) {
        items += MatchListItem.SortByTimeHeader(sectionMarker = allCompetitionsSectionHeader.sectionMarker)
        items += matchesOfOtherCompetitions
    }
    // This is the exact complement of the previous condition, so the section gets either rows or a
    // stub, never both.
    if (matchesOfOtherCompetitions.isEmpty() || !shouldShowOtherCompetitions) {
        items +=
            formStubForAllMatches(
                namesOfFollowedCompetitionCountries,
                isLiveMatches,
                selectedGender,
                allCompetitionsSectionHeader.sectionMarker,
            )
    }
    return items
}

/**
 * Builds the priority layout: matches grouped under tournament headers and split into followed
 * competitions and all other competitions. It also builds cross-tournament sections for followed
 * matches and followed teams, the match of the day, the coupon and tournament footer ads. With the
 * odds filter selected it keeps only matches with odds, leaves out those extra sections and ads,
 * and adds an odds footer after each match.
 */
@Suppress("LongParameterList")
private fun sortByPriority(
    matches: List<Match>,
    sortOrder: SortOrder,
    items: MutableList<MatchListItem>,
    followedTeamsIds: List<Long>,
    allFollowedTournamentsIds: List<Long>,
    followedMatchesIds: List<Long>,
    isLiveMatches: Boolean,
    shouldShowOtherCompetitions: Boolean,
    couponResult: CouponResult,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    matchListAdHolder: MatchListAdHolder,
    matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
    matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
    calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
    wasAdOfTheDayAdded: Boolean,
    allNotificationsFollowed: MatchListEntitiesWithNotifications,
    allNotificationsMuted: List<Long>,
    shouldShowFollowedTeams: Boolean,
    hidePostponedMatches: Boolean,
    selectedFilters: List<MatchListFilterType>,
    tvListingsResult: CalendarTvListingsResult,
    defaultTvMatchesCount: Int,
    isTvFilterAvailable: Boolean,
    date: LocalDate,
    today: LocalDate,
    matchesWithOddsCount: Int,
    oddsResult: OddsResult,
    isOddsFilterAvailable: Boolean,
    chosenOdds: Set<ChosenOutcome>,
    oddsFormat: OddsFormat,
    fromOddsTab: Boolean,
    selectedGender: Sex,
): List<MatchListItem> {
    val followedMatches = mutableListOf<MatchListItem.Match>()
    val followedTeams = mutableListOf<MatchListItem.Match>()
    val matchesOfTheDay = mutableListOf<MatchListItem>()
    val followedCompetitionsWithViewedMatches = mutableListOf<MatchListItem>()
    val otherCompetitionsWithViewedMatches = mutableListOf<MatchListItem>()
    val namesOfFollowedCompetitionCountries = mutableListOf<String>()
    val matchOfTheDayId = (matchOfTheDayAdHolder.adResult as? MatchOfTheDayAdResult.Success)?.matchOfTheDayId
    val isOddsFilterEnabled = selectedFilters.hasOdds
    val oddsMatchesIds = oddsResult.getMatchesIds()
    // The odds, live and postponement filters run before grouping, so with the odds filter on,
    // liveMatchesCount counts only live matches that have odds.
    val filtered = matches
        .asSequence()
        .filter { match -> !isOddsFilterEnabled || match.id in oddsMatchesIds }
        .filter { match -> !isLiveMatches || match.status == MatchStatus.LIVE }
        .filter { match -> !hidePostponedMatches || !match.isPostponedOrCancelled }
    val liveMatchesCount = filtered.count { it.status == MatchStatus.LIVE }
    // Tournaments ordered by their position among the followed ones, then by priority and id
    val matchesGroupedByTournament = filtered.groupByTo(
        TreeMap<Tournament, MutableList<Match>>(
            compareBy<Tournament>(
                { allFollowedTournamentsIds.indexOf(it.id) },
                { it.priority },
                { it.id },
            )
        )
    ) { it.tournament }
    matchesGroupedByTournament
        .forEach { (tournament, tournamentMatches) ->
            val isTournamentFollowed = tournament.id in allFollowedTournamentsIds
            // A null sex counts as suitable, and followed tournaments skip this test. An
            // unsuitable unfollowed tournament adds no header, rows, odds footers or footer ad to
            // either competition list. Its matches can still reach the followed teams, followed
            // matches and match of the day sections.
            val isGenderSuitable = tournament.sex == selectedGender || tournament.sex == Sex.MIXED || tournament.sex == null
            var isTournamentHeaderAdded = false
            // Sorts each group in place by kickoff, then match id, before any rows are made.
            tournamentMatches.sortWith(compareBy<Match>({ it.kickoffAtInMs }, { it.id }))
            tournamentMatches
                .forEach { match ->
                    val isMatchFollowed = match.id in followedMatchesIds
                    val isHomeTeamFollowed = match.homeTeam.id in followedTeamsIds
                    val isAwayTeamFollowed = match.awayTeam.id in followedTeamsIds
                    // The header is built at the first match, so each tournament is headed once
                    // and only when it has matches. The flag is set even when the gender test
                    // drops the header.
                    if (!isTournamentHeaderAdded) {
                        val tournamentHeader =
                            tournament.toMatchListItem(
                                isFollowed = isTournamentFollowed,
                                sectionMarker = if (isTournamentFollowed) SectionMarker.FOLLOWED_COMPETITIONS else SectionMarker.ALL_COMPETITIONS,
                            )
                        if (isTournamentFollowed) {
                            followedCompetitionsWithViewedMatches += tournamentHeader
                        } else if (isGenderSuitable) {
                            otherCompetitionsWithViewedMatches += tournamentHeader
                        }
                        isTournamentHeaderAdded = true
                    }
                    val notificationStatus = MatchNotificationStatus.getStatusForMatch(
                        matchId = match.id,
                        tournamentId = match.tournament.id,
                        teamsIds = match.homeTeam.id to match.awayTeam.id,
                        matchesWithNotifications = allNotificationsFollowed.matches,
                        tournamentsWithNotifications = allNotificationsFollowed.tournaments,
                        teamsWithNotifications = allNotificationsFollowed.teams,
                        mutedMatches = allNotificationsMuted,
                    )
                    val curriedMatchDayItem = toCurriedMatchDayItem(
                        match = match,
                        sortOrder = sortOrder,
                        isHomeTeamFollowed = isHomeTeamFollowed,
                        isAwayTeamFollowed = isAwayTeamFollowed,
                        notificationStatus = notificationStatus,
                        isMatchFollowed = isMatchFollowed,
                        fromOddsTab = fromOddsTab,
                    )
                    // The three cross-tournament sections fill only without the odds filter. A
                    // match can appear in several of them and also in its competition list.
                    if (!isOddsFilterEnabled && (isHomeTeamFollowed || isAwayTeamFollowed)) {
                        followedTeams += curriedMatchDayItem(SectionMarker.FOLLOWED_TEAMS)
                    }
                    if (!isOddsFilterEnabled && isMatchFollowed) {
                        followedMatches += curriedMatchDayItem(SectionMarker.FOLLOWED_MATCHES)
                    }
                    if (!isOddsFilterEnabled && match.id == matchOfTheDayId) {
                        matchesOfTheDay += curriedMatchDayItem(SectionMarker.MATCH_OF_THE_DAY)
                    }
                    if (isTournamentFollowed) {
                        followedCompetitionsWithViewedMatches += curriedMatchDayItem(SectionMarker.FOLLOWED_COMPETITIONS)
                    } else if (isGenderSuitable) {
                        otherCompetitionsWithViewedMatches += curriedMatchDayItem(SectionMarker.ALL_COMPETITIONS)
                    }
                    // The odds footer goes straight after its match row in the same competition
                    // list. It uses the first market for the match and the first chosen outcome
                    // with that match id, and pairs each outcome with whether it is the chosen
                    // one. A market must exist for each such match.
                    if (isOddsFilterEnabled && oddsMatchesIds.contains(match.id) && oddsResult is OddsResult.Success.Odds) {
                        val chosenOdd = chosenOdds.firstOrNull { odd -> odd.matchId == match.id }
                        val matchMarket = oddsResult.matchMarkets[match.id]?.first()
                        val matchOddsFooter = MatchListItem.Advert.MatchOddsFooter(
                            id = match.id,
                            sectionMarker = if (isTournamentFollowed) SectionMarker.FOLLOWED_COMPETITIONS else SectionMarker.ALL_COMPETITIONS,
                            homeOutcome = matchMarket?.homeOutcome!! to chosenOdd.isHome(),
                            awayOutcome = matchMarket!!.awayOutcome to chosenOdd.isAway(),
                            drawOutcome = matchMarket.drawOutcome to chosenOdd.isDraw(),
                            oddsFormat = oddsFormat,
                            matchSourceId = matchMarket.matchSourceId,
                            marketSourceId = matchMarket.sourceId,
                        )
                        if (isTournamentFollowed) {
                            followedCompetitionsWithViewedMatches += matchOddsFooter
                        } else if (isGenderSuitable) {
                            otherCompetitionsWithViewedMatches += matchOddsFooter
                        }
                    }
                    // Labels for the empty stub come from every unfollowed tournament, including
                    // those dropped for gender.
                    if (!isTournamentFollowed) {
                        namesOfFollowedCompetitionCountries.addNameWithCountryFrom(match.tournament)
                    }
                }
            // Footer ads appear only without the odds filter and only for tournaments that have an
            // entry in the result map. A null row from an error or no ad adds nothing.
            if (!isOddsFilterEnabled) {
                val matchListTournamentFooterAd = matchListTournamentFooterAdResults[tournament.id]
                if (matchListTournamentFooterAd != null && isTournamentHeaderAdded) {
                    val footer = createMatchListTournamentFooterAd(
                        tournamentId = tournament.id,
                        tournamentName = tournament.name,
                        adResult = matchListTournamentFooterAd,
                        trackableItems = trackableItems,
                        sectionMarker = if (isTournamentFollowed) SectionMarker.FOLLOWED_COMPETITIONS else SectionMarker.ALL_COMPETITIONS,
                    )
                    footer?.let {
                        if (isTournamentFollowed) {
                            followedCompetitionsWithViewedMatches += footer
                        } else if (isGenderSuitable) {
                            otherCompetitionsWithViewedMatches += footer
                        }
                    }
                }
            }
        }

    addMatchListAd(matchListAdHolder, items, wasAdOfTheDayAdded, trackableItems)
    items +=
        createFilterItem(
            selectedFilters = selectedFilters,
            liveMatchesCount = liveMatchesCount,
            tvMatchesCount = tvMatchesCount(tvListingsResult, defaultTvMatchesCount),
            matchesWithOddsCount = matchesWithOddsCount,
            matchListDate = date,
            nowDay = today,
            hasOdds = isOddsFilterAvailable,
            hasTv = isTvFilterAvailable,
            fromOddsTab = fromOddsTab,
        )
    // With the odds filter on, its ad sits right after the chips and ahead of every section.
    if (isOddsFilterEnabled) {
        addCalendarOddsFilterAd(
            adHolder = calendarOddsFilterAdHolder,
            items = items,
            trackableItems = trackableItems,
        )
    }
    // followedMatches and followedTeams were collected tournament by tournament, so they are
    // sorted again across tournaments by kickoff and then id.
    val kickoffTimeComparator = compareBy<MatchListItem.Match>(
        { it.matchHolder.kickoffAtInMs },
        { it.matchHolder.id },
    )
    // This section has no stub, so with no rows its header is skipped as well. It is always empty
    // while the odds filter is on.
    if (followedMatches.isNotEmpty()) {
        items += MatchListItem.SectionHeader.Match
        items += followedMatches.sortedWith(kickoffTimeComparator)
    }
    if (!isOddsFilterEnabled) {
        // The followed teams section is shown even when empty, with a stub whose text depends on
        // live mode.
        if (shouldShowFollowedTeams) {
            items += MatchListItem.SectionHeader.Teams
            if (followedTeams.isNotEmpty()) {
                items += followedTeams.sortedWith(kickoffTimeComparator)
            } else {
                val emptyStub = if (isLiveMatches) {
                    MatchListItem
                        .EmptyStub
                        .SimpleMessage(
                            R.string.empty_stub_chip_live_match_list_place_text,
                            MatchListItem.SectionHeader.Teams.sectionMarker,
                        )
                } else {
                    MatchListItem
                        .EmptyStub
                        .SimpleMessage(
                            R.string.empty_stub_no_following_match_list_place_text,
                            MatchListItem.SectionHeader.Teams.sectionMarker,
                        )
                }
                items += emptyStub
            }
        }
        // The match of the day block and then the coupon come after the followed teams section and
        // before the competitions.
        addMatchOfTheDayAd(
            matchOfTheDayItems = matchesOfTheDay,
            matchOfTheDayAdHolder = matchOfTheDayAdHolder,
            items = items,
            trackableItems = trackableItems,
        )
        addCouponAd(
            couponResult = couponResult,
            items = items,
            sortOrder = sortOrder,
            followedTeamsIds = followedTeamsIds,
            followedMatchesIds = followedMatchesIds,
            trackableItems = trackableItems,
            allNotificationsFollowed = allNotificationsFollowed,
            allNotificationsMuted = allNotificationsMuted,
        )
    }
    // The Competitions header is always present; it shows the followed tournaments' headers,
    // matches, odds footers and footer ads, or a stub.
    items += MatchListItem.SectionHeader.Competitions
    if (followedCompetitionsWithViewedMatches.isNotEmpty()) {
        items += followedCompetitionsWithViewedMatches
    } else {
        val emptyStub = if (isLiveMatches) {
            MatchListItem
                .EmptyStub
                .SimpleMessage(
                    R.string.empty_stub_chip_live_match_list_place_text,
                    MatchListItem.SectionHeader.Competitions.sectionMarker,
                )
        } else {
            MatchListItem
                .EmptyStub
                .SimpleMessage(
                    R.string.empty_stub_no_following_match_list_place_text,
                    MatchListItem.SectionHeader.Competitions.sectionMarker,
                )
        }
        items += emptyStub
    }
    val allSectionHeader = MatchListItem.SectionHeader.AllCompetitions(
        showAllCompetitions = shouldShowOtherCompetitions,
    )
    items += allSectionHeader
    if (shouldShowOtherCompetitions) {
        items += MatchListItem.GenderHeader(gender = selectedGender, allSectionHeader.sectionMarker)
    }
    // Together with the next check, the all-competitions section gets either the grouped rows or a
    // stub, and always the stub when the section is hidden.
    if (otherCompetitionsWithViewedMatches.isNotEmpty() && shouldShowOtherCompetitions) {
        items += otherCompetitionsWithViewedMatches
    }
    if (otherCompetitionsWithViewedMatches.isEmpty() || !shouldShowOtherCompetitions) {
        items += formStubForAllMatches(
            namesOfFollowedCompetitionCountries,
            isLiveMatches,
            selectedGender,
            allSectionHeader.sectionMarker,
        )
    }
    return items
}

/**
 * Lists only matches that have a TV listing, in the same kickoff, priority, tournament id and
 * match id order as sortByTime. Follow state, gender and tournaments play no part: every row is
 * built as unfollowed with no notifications. The live and postponement filters still apply.
 */
@Suppress("LongParameterList")
private fun filterByTv(
    matches: List<Match>,
    sortOrder: SortOrder,
    items: MutableList<MatchListItem>,
    isLiveMatches: Boolean,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    matchListAdHolder: MatchListAdHolder,
    tvListingsBannerAdResult: AdResult,
    wasAdOfTheDayAdded: Boolean,
    hidePostponedMatches: Boolean,
    selectedFilters: List<MatchListFilterType>,
    tvListingsResult: CalendarTvListingsResult,
    defaultTvMatchesCount: Int,
    isTvFilterAvailable: Boolean,
    date: LocalDate,
    today: LocalDate,
    matchesWithOddsCount: Int,
    isOddsFilterAvailable: Boolean,
): List<MatchListItem> {
    var liveMatchesCount = 0
    val sectionMarker = SectionMarker.TV
    val matchesWithTv = mutableListOf<MatchListItem.TvMatch>()
    matches
        .sortedWith(compareBy<Match> { it.kickoffAtInMs }.thenBy { it.tournament.priority }.thenBy { it.tournament.id }.thenBy { it.id })
        .forEach { match ->
            if ((!isLiveMatches || match.status == MatchStatus.LIVE) && (!hidePostponedMatches || !match.isPostponedOrCancelled)) {
                // The listing map is read from the result for each match. A non-success result or
                // a null map means no match has a listing, which leaves only the stub.
                val matchesWithTvListings =
                    when (tvListingsResult) {
                        is CalendarTvListingsResult.Success -> {
                            tvListingsResult.tvListingsByMatchId ?: emptyMap()
                        }
                        else -> emptyMap()
                    }

                val tvForMatch = matchesWithTvListings[match.id]

                if (tvForMatch != null) {
                    matchesWithTv += MatchListItem.TvMatch(
                        matchHolder = match.toMatchHolder(
                            sortOrder = sortOrder,
                            source = Value.CALENDAR_TV_LISTINGS.value,
                            isHomeTeamFollowed = false,
                            isAwayTeamFollowed = false,
                            notificationStatus = MatchNotificationStatus.NO_NOTIFICATIONS,
                            isMatchFollowed = false,
                        ),
                        tvListings = tvForMatch,
                    )
                    // In TV mode the live chip count covers only live matches that have a listing,
                    // not every live match of the day.
                    if (match.status == MatchStatus.LIVE) liveMatchesCount++
                }
            }
        }
    addMatchListAd(matchListAdHolder, items, wasAdOfTheDayAdded, trackableItems)
    items +=
        createFilterItem(
            selectedFilters = selectedFilters,
            liveMatchesCount = liveMatchesCount,
            tvMatchesCount = tvMatchesCount(tvListingsResult, defaultTvMatchesCount),
            matchesWithOddsCount = matchesWithOddsCount,
            matchListDate = date,
            nowDay = today,
            hasOdds = isOddsFilterAvailable,
            hasTv = isTvFilterAvailable,
            fromOddsTab = false,
        )
    // The banner ad goes between the TV header and the rows, and it appears even when the stub is
    // shown.
    items += MatchListItem.SectionHeader.TVMatches
    addTvListingBannerAd(tvListingsBannerAdResult, items, trackableItems)
    if (matchesWithTv.isNotEmpty()) {
        items += matchesWithTv
    } else {
        items += MatchListItem.EmptyStub.SimpleMessage(titleRes = R.string.empty_stub_no_following_match_list_place_text, sectionMarker = sectionMarker)
    }
    return items
}

/**
 * Public entry point. It turns followed teams and tournaments into id lists, merges the odds tab
 * into the filters and picks one builder. Each call returns a new list, and trackableItems is
 * filled as a side effect.
 */
@Suppress("LongParameterList")
fun List<Match>.toMatchListItems(
    allFollowedTeams: List<Team>,
    allFollowedTournaments: List<Tournament>,
    allFollowedMatchesIds: List<Long>,
    shouldShowOtherCompetitions: Boolean,
    couponResult: CouponResult,
    matchListAdHolder: MatchListAdHolder,
    matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
    matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
    tvListingsBannerAdResult: AdResult,
    calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
    trackableItems: MutableMap<TrackableMatchListAd, List<MatchListItem>>,
    wasAdOfTheDayAdded: Boolean,
    matchListEntitiesWithNotifications: MatchListEntitiesWithNotifications,
    mutedMatches: List<Long>,
    shouldShowFollowedTeams: Boolean,
    hidePostponedMatches: Boolean,
    selectedFilters: List<MatchListFilterType>,
    tvListingsResult: CalendarTvListingsResult,
    defaultTvMatchesCount: Int,
    isTvFilterAvailable: Boolean,
    date: LocalDate,
    today: LocalDate,
    oddsResult: OddsResult,
    isOddsFilterAvailable: Boolean,
    chosenOdds: Set<ChosenOutcome>,
    oddsFormat: OddsFormat,
    fromOddsTab: Boolean,
    selectedGender: Sex,
): List<MatchListItem> {
    val followedTournamentsIds = allFollowedTournaments.map { it.id }
    val followedTeamsIds = allFollowedTeams.map { it.id }
    val items = mutableListOf<MatchListItem>()
    // On the odds tab ODDS is added through a set, so it appears only once even if it was already
    // selected, and it goes last when it was absent. The other filters keep their order.
    val filters = if (fromOddsTab) {
        selectedFilters.toMutableSet().apply { add(MatchListFilterType.ODDS) }.toList()
    } else selectedFilters
    // Selecting TIME or TV chooses time order for the rows; otherwise priority order applies.
    val sortOrder = if (filters.hasTime || filters.hasTv) SortOrder.TIME else SortOrder.PRIORITY
    val isLiveMatches = filters.hasLive
    // TV takes precedence over everything, then time order, then priority. [TV, LIVE] goes to
    // filterByTv with only live matches. [TIME, ODDS] goes to sortByTime, where ODDS only sets the
    // chip state and count. [ODDS], [LIVE] or an empty list goes to sortByPriority.
    return when {
        filters.hasTv -> filterByTv(
            matches = this,
            sortOrder = sortOrder,
            items = items,
            isLiveMatches = isLiveMatches,
            trackableItems = trackableItems,
            matchListAdHolder = matchListAdHolder,
            tvListingsBannerAdResult = tvListingsBannerAdResult,
            wasAdOfTheDayAdded = wasAdOfTheDayAdded,
            hidePostponedMatches = hidePostponedMatches,
            selectedFilters = filters,
            tvListingsResult = tvListingsResult,
            defaultTvMatchesCount = defaultTvMatchesCount,
            isTvFilterAvailable = isTvFilterAvailable,
            date = date,
            today = today,
            matchesWithOddsCount = oddsResult.getMatchesCount(),
            isOddsFilterAvailable = isOddsFilterAvailable,
        )
        sortOrder == SortOrder.TIME -> sortByTime(
            matches = this,
            sortOrder = sortOrder,
            items = items,
            followedTeamsIds = followedTeamsIds,
            followedTournamentsIds = followedTournamentsIds,
            followedMatchesIds = allFollowedMatchesIds,
            isLiveMatches = isLiveMatches,
            shouldShowOtherCompetitions = shouldShowOtherCompetitions,
            trackableItems = trackableItems,
            matchListAdHolder = matchListAdHolder,
            wasAdOfTheDayAdded = wasAdOfTheDayAdded,
            allNotificationsFollowed = matchListEntitiesWithNotifications,
            allNotificationsMuted = mutedMatches,
            hidePostponedMatches = hidePostponedMatches,
            selectedFilters = filters,
            tvListingsResult = tvListingsResult,
            defaultTvMatchesCount = defaultTvMatchesCount,
            isTvFilterAvailable = isTvFilterAvailable,
            date = date,
            today = today,
            matchesWithOddsCount = oddsResult.getMatchesCount(),
            isOddsFilterAvailable = isOddsFilterAvailable,
            selectedGender = selectedGender,
        )
        else -> sortByPriority(
            matches = this,
            sortOrder = sortOrder,
            items = items,
            followedTeamsIds = followedTeamsIds,
            allFollowedTournamentsIds = followedTournamentsIds,
            followedMatchesIds = allFollowedMatchesIds,
            isLiveMatches = isLiveMatches,
            shouldShowOtherCompetitions = shouldShowOtherCompetitions,
            couponResult = couponResult,
            trackableItems = trackableItems,
            matchListAdHolder = matchListAdHolder,
            matchListTournamentFooterAdResults = matchListTournamentFooterAdResults,
            matchOfTheDayAdHolder = matchOfTheDayAdHolder,
            calendarOddsFilterAdHolder = calendarOddsFilterAdHolder,
            wasAdOfTheDayAdded = wasAdOfTheDayAdded,
            allNotificationsFollowed = matchListEntitiesWithNotifications,
            allNotificationsMuted = mutedMatches,
            shouldShowFollowedTeams = shouldShowFollowedTeams,
            hidePostponedMatches = hidePostponedMatches,
            selectedFilters = filters,
            tvListingsResult = tvListingsResult,
            defaultTvMatchesCount = defaultTvMatchesCount,
            isTvFilterAvailable = isTvFilterAvailable,
            date = date,
            today = today,
            matchesWithOddsCount = oddsResult.getMatchesCount(),
            oddsResult = oddsResult,
            isOddsFilterAvailable = isOddsFilterAvailable,
            chosenOdds = chosenOdds,
            oddsFormat = oddsFormat,
            fromOddsTab = fromOddsTab,
            selectedGender = selectedGender,
        )
    }.exhaustive
}
