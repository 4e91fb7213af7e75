/*
 * A header action that asks for the carried tournament to be unfollowed.
 */
package se.velrivik.livescore.screens.entity.tournament

import se.velrivik.livescore.domain.Tournament

data class UnfollowTournament(val tournament: Tournament) : TournamentHeaderAction
