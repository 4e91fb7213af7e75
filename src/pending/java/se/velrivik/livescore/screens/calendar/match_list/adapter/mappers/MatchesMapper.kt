package se.velrivik.livescore.screens.calendar.match_list.adapter.mappers

import java.util.TreeMap

import se.velrivik.livescore.ad_system.coupon.interactor.CouponResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.hoursAndMinutesUntil
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.Advert
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.EmptyStub
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.EmptyStub.MessageWithParams
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.SectionHeader
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.SortByTimeHeader
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.TournamentHeader
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.ALL_COMPETITIONS
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.COUPON_MATCHES
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.FOLLOWED_COMPETITIONS
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.FOLLOWED_MATCHES
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.FOLLOWED_TEAMS
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker.FOLLOWING
import se.velrivik.livescore.screens.calendar.match_list_ad.interactor.MatchListAdResult
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.R

/**
 * Maps [Match] list to [MatchListItem] list.
 *
 * @param allFollowedTeams teams used to find matches of followed teams.
 * @param allFollowedTournaments tournaments used to find matches of followed competitions.
 * @param allFollowedMatchesIds list of followed matches ids.
 * @param isLiveMatches determines whether list is for live only matches or not.
 * @param sortOrderType determines sort order for [MatchListItem] list.
 * @param showAllCompetitions determines whether "All competitions" list is expanded.
 * @return list of [MatchListItem] for displaying. Mapped from [Match] list and plain objects.
 */
fun List<Match>.toMatchListItems(
    allFollowedTeams: List<Team>,
    allFollowedTournaments: List<Tournament>,
    allFollowedMatchesIds: List<Long>,
    isLiveMatches: Boolean,
    sortOrderType: SortOrder,
    showAllCompetitions: Boolean,
    couponResult: CouponResult,
    matchListAdResult: MatchListAdResult,
    timeProvider: TimeProvider,
    trackableItems: MutableMap<String, List<MatchListItem>>,
    isMatchListAdVisible: Boolean
): List<MatchListItem> {
    val followedTournamentsIds = allFollowedTournaments.map { it.id }
    val followedTeamsIds = allFollowedTeams.map { it.id }
    val matchListItems = arrayListOf<MatchListItem>()
    // Both sort orders fill and return the same list instance created above.
    return when (sortOrderType) {
        SortOrder.TIME -> sortByTime(
            matches = this,
            order = sortOrderType,
            items = matchListItems,
            followedTeamIds = followedTeamsIds,
            followedTournamentIds = followedTournamentsIds,
            followedMatchIds = allFollowedMatchesIds,
            isLive = isLiveMatches,
            isAllCompetitionsExpanded = showAllCompetitions,
            matchListAdResult = matchListAdResult,
            isMatchListAdVisible = isMatchListAdVisible,
        )
        SortOrder.PRIORITY -> sortByPriority(
            matches = this,
            order = sortOrderType,
            items = matchListItems,
            followedTeamIds = followedTeamsIds,
            followedTournamentIds = followedTournamentsIds,
            followedMatchIds = allFollowedMatchesIds,
            isLive = isLiveMatches,
            isAllCompetitionsExpanded = showAllCompetitions,
            couponResult = couponResult,
            timeProvider = timeProvider,
            trackableItems = trackableItems,
            matchListAdResult = matchListAdResult,
            isMatchListAdVisible = isMatchListAdVisible,
        )
    }.exhaustive
}

private fun sortByTime(
    matches: List<Match>,
    order: SortOrder,
    items: MutableList<MatchListItem>,
    followedTeamIds: List<Long>,
    followedTournamentIds: List<Long>,
    followedMatchIds: List<Long>,
    isLive: Boolean,
    isAllCompetitionsExpanded: Boolean,
    matchListAdResult: MatchListAdResult,
    isMatchListAdVisible: Boolean
): List<MatchListItem> {
    // Kickoff ties are broken by tournament priority, tournament id and match id, so the order is
    // the same on every run.
    val matchesSortedByTime = matches.sortedWith(compareBy({ it.kickoffAt }, { it.tournament.priority }, { it.tournament.id }, { it.id }))

    val followingListItems = arrayListOf<MatchListItem>()
    val allCompetitionsListItems = arrayListOf<MatchListItem>()
    val namesWithCountryInAllCompetitionsList = arrayListOf<String>()
    matchesSortedByTime.forEach {
        val homeTeam = it.homeTeam
        val awayTeam = it.awayTeam
        // Non-live matches are skipped before classification in live mode, so they add no items
        // and no names to the empty stub.
        if (isLive && it.status != MatchStatus.LIVE) return@forEach
        val hasReportedScore = false
        val sectionMarker: SectionMarker
        val isFollowed: Boolean = followedMatchIds.contains(it.id) // check if match is followed
        val isTournamentFollowed = followedTournamentIds.contains(it.tournament.id) // check if tournament is followed
        val isHomeTeamFollowed = followedTeamIds.contains(homeTeam.id) // check if home team is followed
        val isAwayTeamFollowed = followedTeamIds.contains(awayTeam.id) // check if away team is followed
        val addItem = it.toCurriedMatchDayItem(
            order = order,
            isHomeTeamFollowed = isHomeTeamFollowed,
            isAwayTeamFollowed = isAwayTeamFollowed,
            isThereNotification = false,
            isMatchFollowed = isFollowed,
            hasUserReportedScore = hasReportedScore
        ) // curry function
        when {
            // In time order, each match goes to exactly one section. Any followed match,
            // tournament or team puts it in "Following"; otherwise it goes to "All competitions".
            isFollowed || isTournamentFollowed || isHomeTeamFollowed || isAwayTeamFollowed -> {
                sectionMarker = FOLLOWING
                followingListItems.add(addItem(sectionMarker)) // add match list item to the corresponding section
            }

            else -> {
                sectionMarker = ALL_COMPETITIONS
                allCompetitionsListItems.add(addItem(sectionMarker)) // add match list item to the corresponding section
                namesWithCountryInAllCompetitionsList.addNameWithCountryFrom(it.tournament)
            }
        }
    }

    // The ad, when shown, is the first item, above every section header.
    items.addMatchListAd(matchListAdResult, isMatchListAdVisible)

    // The "Following" header is always present; an empty section shows a message instead of items.
    items.add(
        SectionHeader.Following
    ) // add "Following" section header
    if (followingListItems.isNotEmpty()) { // add matches list items to "Following"
        items.add(
            SortByTimeHeader(sectionMarker = SectionHeader.Following.sectionMarker)
        ) // add "Followed by time" header
        items.addAll(elements = followingListItems)
    } else {
        items.add( // if there are no matches add "no matches" string according to active tab
            when {
                isLive -> EmptyStub.SimpleMessage(
                    messageResource = R.string.noLiveMatches,
                    sectionMarker = SectionHeader.Following.sectionMarker
                )
                else -> EmptyStub.SimpleMessage(
                    messageResource = R.string.noMoreMatchesToday,
                    sectionMarker = SectionHeader.Following.sectionMarker
                )
            }
        )
    }

    val allCompetitionsHeader = SectionHeader.AllCompetitions(isAllCompetitionsExpanded)
    items.add(element = allCompetitionsHeader)
    val emptySuggestion: EmptyStub = formStubForAllMatches(namesWithCountryInAllCompetitionsList, isLive, sectionMarker = allCompetitionsHeader.sectionMarker)
    when {
        allCompetitionsListItems.isNotEmpty() -> {
            if (isAllCompetitionsExpanded) {
                items.add(
                    SortByTimeHeader(sectionMarker = allCompetitionsHeader.sectionMarker)
                ) // add "by time" header
                items.addAll(elements = allCompetitionsListItems)
            } else {
                // When collapsed, the section shows the suggestion stub naming its competitions
                // instead of the match items.
                items.add(emptySuggestion)
            }
        }
        else -> items.add(emptySuggestion)
    }
    return items
}

private fun sortByPriority(
    matches: List<Match>,
    order: SortOrder,
    items: MutableList<MatchListItem>,
    followedTeamIds: List<Long>,
    followedTournamentIds: List<Long>,
    followedMatchIds: List<Long>,
    isLive: Boolean,
    isAllCompetitionsExpanded: Boolean,
    couponResult: CouponResult,
    timeProvider: TimeProvider,
    trackableItems: MutableMap<String, List<MatchListItem>>,
    matchListAdResult: MatchListAdResult,
    isMatchListAdVisible: Boolean
): List<MatchListItem> {
    val followingTeamsListItems = arrayListOf<MatchListItem>()
    val followedMatchesListItems = arrayListOf<MatchListItem>()
    val followedCompetitionsListItems = arrayListOf<MatchListItem>()
    val allCompetitionsListItems = arrayListOf<MatchListItem>()
    val namesWithCountryInAllCompetitionsList = arrayListOf<String>()

    // group the matches by tournament, ordered by followed tournament order, tournament priority and id
    val tournamentMatches: MutableMap<Tournament, MutableList<Match>> = TreeMap(
        compareBy<Tournament> { followedTournamentIds.indexOf(it.id) }
            .thenBy { it.priority }
            .thenBy { it.id }
    )

    matches.forEach {
        val list = tournamentMatches.getOrPut(it.tournament) { mutableListOf() }
        list.add(it)
    }
    var isMatchListAdItemsAdded = false
    tournamentMatches.forEach { (tournament, matchesList) ->
        val isTournamentFollowed = followedTournamentIds.contains(tournament.id)
        val sectionMarker = when {
            isTournamentFollowed -> FOLLOWED_COMPETITIONS
            else -> ALL_COMPETITIONS
        }
        val sectionMatchesList = when (sectionMarker) {
            ALL_COMPETITIONS -> allCompetitionsListItems
            FOLLOWED_COMPETITIONS -> followedCompetitionsListItems
            // Unreachable, because sectionMarker above is only FOLLOWED_COMPETITIONS or
            // ALL_COMPETITIONS; the branches keep the enum when exhaustive.
            FOLLOWING,
            COUPON_MATCHES,
            FOLLOWED_TEAMS,
            FOLLOWED_MATCHES,
            -> throw RuntimeException("Invalid section marker for tournament.") // "Following", "Coupon matches", "Followed teams" and "Followed matches" not allowed
        }
        // Sorts the grouped list in place; these lists are built in this call only.
        matchesList.sortWith(
            compareBy<Match> {
                it.kickoffAt
            }.thenBy { it.id }
        )
        var isTournamentItemAdded = false
        matchesList.forEach {
            val homeTeam = it.homeTeam
            val awayTeam = it.awayTeam
            if (isLive && it.status != MatchStatus.LIVE) return@forEach
            val hasReportedScore = false
            val isFollowed: Boolean = followedMatchIds.contains(it.id) // check if match is followed
            val isHomeTeamFollowed = followedTeamIds.contains(homeTeam.id) // check if home team is followed
            val isAwayTeamFollowed = followedTeamIds.contains(awayTeam.id) // check if away team is followed
            // ArrayList.add returns true, so the header is added once per tournament. It is added
            // only when a match passes the live filter, so a tournament with no live matches gets
            // no header in live mode.
            if (!isTournamentItemAdded) isTournamentItemAdded = sectionMatchesList.add(tournament.toMatchListItem(isTournamentFollowed, sectionMarker)) // add tournament header item for displaying
            val addItem = it.toCurriedMatchDayItem(
                order = order,
                isHomeTeamFollowed = isHomeTeamFollowed,
                isAwayTeamFollowed = isAwayTeamFollowed,
                isThereNotification = false,
                isMatchFollowed = isFollowed,
                hasUserReportedScore = hasReportedScore
            ) // curry function
            // One match can produce up to three items: followed teams, followed matches, and its
            // competition section. Each item carries its own section marker.
            if (isHomeTeamFollowed || isAwayTeamFollowed) {
                followingTeamsListItems.add(addItem(FOLLOWED_TEAMS))
            }
            if (isFollowed) {
                followedMatchesListItems.add(addItem(SectionMarker.FOLLOWED_MATCHES))
                // Set only when a followed match is added, so the "Followed match" header below
                // appears only when that section has items.
                isMatchListAdItemsAdded = true
            }
            sectionMatchesList.run {
                add(
                    addItem(sectionMarker)
                )
            } // add match list item to the corresponding section
            if (!isTournamentFollowed) namesWithCountryInAllCompetitionsList.addNameWithCountryFrom(it.tournament)
        }
    }

    // The ad, when shown, is the first item, above every section header.
    items.addMatchListAd(matchListAdResult, isMatchListAdVisible)

    if (isMatchListAdItemsAdded) {
        items.add(MatchListItem.SectionHeader.Match) // add "Followed match" section header if needed
        items.addAll(followedMatchesListItems) // add "Followed matches" items
    }
    // The "Teams" header is always added, with a stub when no followed team plays.
    items.add(SectionHeader.Teams)  // add "Teams" section header
    if (followingTeamsListItems.isNotEmpty()) {
        items.addAll(elements = followingTeamsListItems) // add "Followed by teams" list items
    } else {
        items.add( // if there are no matches add "no matches" string according to active tab
            when {
                isLive -> EmptyStub.SimpleMessage(
                    messageResource = R.string.noLiveMatches,
                    sectionMarker = SectionHeader.Teams.sectionMarker
                )
                else -> EmptyStub.SimpleMessage(
                    messageResource = R.string.no_matches_this_day,
                    sectionMarker = SectionHeader.Teams.sectionMarker
                )
            }
        )
    }

    // coupon matches are placed in the list as an ad and tracked under "coupon_ad"
    if (couponResult is CouponResult.Success.WithMatches) {
        val couponItems = arrayListOf<MatchListItem>()
        // The coupon id is repeated on every coupon item, so header, matches and footer can be
        // tied to one coupon.
        val couponListId = couponResult.coupon.id
        val couponListAd = couponResult.forzaAd
        val endDate = couponResult.coupon.endDate

        // Each coupon item goes both into the visible list and into couponItems for tracking, in
        // the same order.
        val couponAdHeader = Advert.Coupon.Header(couponListId, true, couponListAd, endDate)
        items.add(couponAdHeader)
        couponItems.add(couponAdHeader)

        couponResult.matchesWithIndex.forEach { (match, index) ->
            val couponListMatch = Advert.Coupon.Match(couponListId, true, index.let { pos -> pos to match.toMatchHolder(order, false, false, false, false, false) })
            items.add(couponListMatch)
            couponItems.add(couponListMatch)
        }

        val currentDateTime = timeProvider.nowDateTime()
        // False when now equals or is past endDate; the footer then gets no countdown.
        val timeLeftBeforeEnd = currentDateTime.isBefore(endDate)

        val couponListFooter = Advert.Coupon.Footer(
            couponListId, true, couponListAd.footerText, couponListAd.footerImage, timeLeftBeforeEnd,
            if (timeLeftBeforeEnd) { hoursAndMinutesUntil(currentDateTime, endDate) } else null,
        )
        items.add(couponListFooter)
        couponItems.add(couponListFooter)

        // Replaces any earlier entry under the same key with this call's header, matches and
        // footer.
        trackableItems["coupon_ad"] = couponItems
    }

    items.add(
        SectionHeader.Competitions
    ) // add "Followed competitions" section header
    if (followedCompetitionsListItems.isNotEmpty()) {
        items.addAll(elements = followedCompetitionsListItems) // add "Followed competitions" list items
    } else {
        items.add( // if there are no matches add "no matches" string according to active tab
            when {
                isLive -> EmptyStub.SimpleMessage(
                    messageResource = R.string.noLiveMatches,
                    sectionMarker = SectionHeader.Competitions.sectionMarker
                )
                else -> EmptyStub.SimpleMessage(
                    messageResource = R.string.no_matches_this_day,
                    sectionMarker = SectionHeader.Competitions.sectionMarker
                )
            }
        )
    }

    // add "All competitions" section header
    val allCompetitionsHeader = SectionHeader.AllCompetitions(isAllCompetitionsExpanded)
    // The "All competitions" header is always added, whether the section is expanded, collapsed or
    // empty.
    items.add(element = allCompetitionsHeader)
    val emptySuggestion: EmptyStub = formStubForAllMatches(namesWithCountryInAllCompetitionsList, isLive, sectionMarker = allCompetitionsHeader.sectionMarker)
    when {
        allCompetitionsListItems.isNotEmpty() -> {
            if (isAllCompetitionsExpanded) {
                // No by-time header here, because the items are already grouped under tournament
                // headers.
                items.addAll(elements = allCompetitionsListItems) // add matches list to "All competitions"
            } else {
                items.add(emptySuggestion)
            }
        }
        else -> items.add(emptySuggestion)
    }

    return items
}

/**
 * Forms empty stub for "All competitions" section depending on [isLive]: with one or two names it
 * mentions the competitions, which are displayed in "All competitions" section, otherwise it says
 * [R.string.noLiveMatches] or [R.string.noMoreMatchesToday].
 * @param namesWithCountryInAllCompetitionsList - list of names (with country), which are put into "%s and %s ..." format
 * */
private fun formStubForAllMatches(
    namesWithCountryInAllCompetitionsList: List<String>,
    isLive: Boolean,
    sectionMarker: SectionMarker
): EmptyStub =
    when {
        // One name fills a single placeholder; two names fill the "X and X" strings.
        namesWithCountryInAllCompetitionsList.size == 1 -> {
            MessageWithParams(
                messageResource =
                if (isLive) {
                    R.string.XisLive
                } else {
                    R.string.XhasMatchesToday
                },
                namesList = namesWithCountryInAllCompetitionsList, sectionMarker = sectionMarker
            )
        }
        namesWithCountryInAllCompetitionsList.size == 2 -> {
            MessageWithParams(
                messageResource =
                if (isLive) {
                    R.string.XandXareLive
                } else R.string.XandXhaveMatchesToday,
                namesList = namesWithCountryInAllCompetitionsList, sectionMarker = sectionMarker
            )
        }
        else -> {
            // Reached only with an empty list, since the list holds at most two names.
            EmptyStub.SimpleMessage(
                messageResource =
                if (isLive) {
                    R.string.noLiveMatches
                } else {
                    R.string.noMoreMatchesToday
                },
                sectionMarker = sectionMarker
            )
        }
    }.exhaustive

/**
 * Map match to the day item, leaving the section marker to be supplied later.
 */
private fun Match.toCurriedMatchDayItem(
    order: SortOrder,
    isHomeTeamFollowed: Boolean,
    isAwayTeamFollowed: Boolean,
    isThereNotification: Boolean,
    isMatchFollowed: Boolean,
    hasUserReportedScore: Boolean,
): (sectionMarking: SectionMarker) -> MatchListItem =
    { sectionMarking ->
        toMatchDayItem(
            order = order,
            isHomeTeamFollowed = isHomeTeamFollowed,
            isAwayTeamFollowed = isAwayTeamFollowed,
            isThereNotification = isThereNotification,
            isMatchFollowed = isMatchFollowed,
            hasUserReportedScore = hasUserReportedScore,
            sectionMarker = sectionMarking
        )
    }

/**
 * Map plain tournament object to list item for displaying.
 */

private fun Tournament.toMatchListItem(isBoldText: Boolean, sectionMarker: SectionMarker): TournamentHeader {
    return TournamentHeader(
        id = id,
        tournament = this,
        isBoldText = isBoldText,
        sectionMarker = sectionMarker,
    )
}

/**
 * Add tournament name with country into the list if it holds at most one name and does not contain it yet.
 */
private fun MutableList<String>.addNameWithCountryFrom(tournament: Tournament) {
    // The list never grows past two names. With three or more qualifying competitions, the stub
    // names only the first two met in iteration order.
    if (size > 1) return
    // Positional format, e.g. name "Cup" and region "Sweden" give "Cup (Sweden)"; the contains
    // check below drops repeats from the same tournament.
    val nameWithCountry = "%1\$s (%2\$s)".format(tournament.name, tournament.region.name)
    if (!contains(nameWithCountry)) add(nameWithCountry)
}

private fun MutableList<MatchListItem>.addMatchListAd(
    result: MatchListAdResult,
    isMatchListAdVisible: Boolean
) {
    // Adds nothing when hidden or when the result is not Success; only Success carries an ad.
    if (!isMatchListAdVisible) return
    if (result !is MatchListAdResult.Success) return
    val ad = when (val forzaAd = result.forzaAd) {
        is ForzaAd.VideoAd -> {
            MatchListItem.Advert.MatchListAd.VideoAd(isVisible = true, forzaAd = forzaAd)
        }
        is ForzaAd.ClickableAd.WebViewAd.DefaultWebViewAd -> {
            MatchListItem.Advert.MatchListAd.WebAd(isVisible = true, forzaAd = forzaAd)
        }
        is ForzaAd.ClickableAd.ImageAd -> {
            MatchListItem.Advert.MatchListAd.ImageAd(isVisible = true, forzaAd = forzaAd)
        }
        is ForzaAd.ProgrammaticAd -> {
            MatchListItem.Advert.MatchListAd.ProgrammaticAd(isVisible = true, forzaAd = forzaAd)
        }
        is ForzaAd.BannerAd -> {
            MatchListItem.Advert.MatchListAd.BannerAd(isVisible = true, forzaAd = forzaAd)
        }
        else -> {
            // Any other ad type reaching this list stops mapping with an exception.
            throw RuntimeException("This type of ad is inappropriate for match list. Ad = $forzaAd.")
        }
    }
    add(ad)
}
