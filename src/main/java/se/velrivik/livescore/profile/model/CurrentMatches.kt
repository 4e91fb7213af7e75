/*
 * Holds two lists of matches, one for teams and one for players.
 */
package se.velrivik.livescore.profile.model

import se.velrivik.livescore.domain.Match

data class CurrentMatches(
    val teamMatches: List<Match>,
    val playerMatches: List<Match>,
)
