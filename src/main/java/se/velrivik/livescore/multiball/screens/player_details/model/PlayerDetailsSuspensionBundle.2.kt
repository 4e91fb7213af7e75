package se.velrivik.livescore.multiball.screens.player_details.model

import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.utils.uikit.getTournamentNames

/**
 * A null upcomingMatches stays null in the bundle rather than becoming an empty list.
 */
fun Suspension.toPlayerDetailsBundle(): PlayerDetailsSuspensionBundle = PlayerDetailsSuspensionBundle(
    type,
    totalMatchesLeft,
    upcomingMatches?.getTournamentNames(),
    suspendedUntilInMs,
    reason,
    displayReason,
)

fun List<Suspension>.toPlayerDetailsBundle(): ArrayList<PlayerDetailsSuspensionBundle> {
    // Copied into an ArrayList because the declared return type is the concrete ArrayList, not
    // List.
    return ArrayList(map(Suspension::toPlayerDetailsBundle))
}
