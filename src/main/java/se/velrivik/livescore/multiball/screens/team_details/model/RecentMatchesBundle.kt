/*
 * Pairs a team's recent matches with its nearest-match bundle as one value.
 */
package se.velrivik.livescore.multiball.screens.team_details.model

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.NearestMatchBundle

data class RecentMatchesBundle(
    val recentMatches: List<Match>,
    val nearestMatch: NearestMatchBundle
)
