/*
 * A TournamentHeaderAction holding one Tournament; data-class equality and hashing use only that
 * tournament.
 */
package se.velrivik.livescore.screens.entity.tournament

import se.velrivik.livescore.domain.Tournament

data class FollowTournament(val tournament: Tournament) : TournamentHeaderAction
