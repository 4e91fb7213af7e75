/*
 * Suspends until viewModel.fetchUniqueTournament finishes, stores the result with setCompetition,
 * and then sets up the fixtures card found in the given refresh layout, in that order.
 */
package se.velrivik.livescore.activities

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.cardview.widget.CardView
import android.view.View

import kotlinx.coroutines.experimental.async

import se.velrivik.livescore.R

internal suspend fun WorldCupFragment.loadTournament(view: SwipeRefreshLayout) {
    val ut = async { viewModel.fetchUniqueTournament() }.await()
    setCompetition(ut)
    val fixturesCard = view.findViewById<View>(R.id.fixturesCard) as CardView
    setupFixturesCard(fixturesCard)
}
