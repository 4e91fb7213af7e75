package se.velrivik.livescore.platform.components.user

import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract

/**
 * Null for a failed result or any value that is not a player, team or tournament.
 */
private val Result<*>.valueId: Long? get() = when (val value = getOrNull()) {
    is PlayerContract -> value.id
    is TeamContract -> value.id
    is TournamentContract -> value.id
    else -> null
}
