/*
 * A TournamentHeaderAction holding one Android View; data-class equality and hashing use only that
 * view.
 */
package se.velrivik.livescore.screens.entity.tournament

import android.view.View

data class ShowAllLeaderBoards(val view: View) : TournamentHeaderAction
