/*
 * Pairs followed teams and tournaments with a list of followed match ids in one immutable value.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

internal data class FollowedHolder(
    val teamsAndTournaments: Pair<List<Team>, List<Tournament>>,
    val matchesIds: List<Long>
)
