/*
 * Pairs a domain Tournament with a referrer string and holds no further logic.
 */
package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.Tournament

data class TournamentHolder(
    val tournament: Tournament,
    val referrer: String
)
