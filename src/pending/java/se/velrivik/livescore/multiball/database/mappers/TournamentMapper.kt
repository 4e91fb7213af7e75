/*
 * Copies id, name, priority and localPriority between stored tournament data and the domain
 * Tournament.
 */
package se.velrivik.livescore.multiball.database.mappers

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.database.entities.FollowedTournament
import se.velrivik.livescore.multiball.database.entities.TournamentContract

fun TournamentContract.toDomain(): Tournament {
    return Tournament(
        id = id,
        name = name,
        priority = priority,
        localPriority = localPriority,
    )
}

/**
 * Keeps the Tournament's own localPriority.
 */
fun Tournament.toFollowedTournament(): FollowedTournament {
    return FollowedTournament(
        id = id,
        name = name,
        priority = priority,
        localPriority = localPriority,
    )
}

/**
 * Same as toFollowedTournament, except localPriority comes from the parameter, not the Tournament.
 * A call with no argument stores 0.
 */
fun Tournament.toFollowedTournamentWithPriority(localPriority: Long = 0L): FollowedTournament {
    return FollowedTournament(
        id = id,
        name = name,
        priority = priority,
        localPriority = localPriority,
    )
}
