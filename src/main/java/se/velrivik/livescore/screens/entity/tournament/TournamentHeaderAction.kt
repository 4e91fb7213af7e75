/*
 * Sealed marker type for the actions TournamentView emits from follow buttons.
 */
package se.velrivik.livescore.screens.entity.tournament

sealed interface TournamentHeaderAction
