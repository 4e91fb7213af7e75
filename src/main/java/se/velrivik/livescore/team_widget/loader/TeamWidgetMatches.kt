/*
 * Holds a team's previous and upcoming match, and either may be null.
 */
package se.velrivik.livescore.team_widget.loader

import se.velrivik.livescore.domain.MatchContract

data class TeamWidgetMatches(
    val previous: MatchContract? = null,
    val upcoming: MatchContract? = null,
)
