/*
 * Launches the tournament screen from the given context, building its intent from the contract's
 * id, name and age group plus the caller's referrer.
 */
package se.velrivik.livescore.platform.components.tournament

import android.content.Context
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.TournamentContract

fun NavigationIntentFactory.openTournament(tournament: TournamentContract, context: Context, referrer: String) {
    context.startActivity(
        tournamentScreenIntent(
            context,
            tournament.id,
            tournament.name,
            tournament.ageGroup,
            referrer
        )
    )
}
