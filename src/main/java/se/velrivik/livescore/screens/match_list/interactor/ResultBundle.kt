/*
 * Holds, as one immutable value, everything the match-list interactor works with at once: ads,
 * refresh interval, date, follow and mute lists, display flags, filters, TV listings, odds, chosen
 * outcomes and selected gender.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult

/**
 * As a data class it compares by value across all sixteen properties, using each property's own
 * equals; followed teams and tournaments travel together as one Pair, teams first.
 */
data class ResultBundle(
    val adsHolder: AdsHolder,
    val updateInterval: Long,
    val currentDate: String,
    val showAllCompetitions: Boolean,
    val followedTeamsAndTournaments: Pair<List<Team>, List<Tournament>>,
    val followedMatchesIds: List<Long>,
    val mergedMatchesResult: MergedMatchesResult,
    val matchListEntitiesWithNotifications: MatchListEntitiesWithNotifications,
    val mutedMatchIds: List<Long>,
    val showAllFollowedTeamsFlag: Boolean,
    val showPostponedMatchesFlag: Boolean,
    val selectedFilters: List<MatchListFilterType>,
    val tvListingsResult: CalendarTvListingsResult,
    val matchesOdds: OddsResult,
    val chosenOdds: Set<ChosenOutcome>,
    val selectedGender: Sex,
)
