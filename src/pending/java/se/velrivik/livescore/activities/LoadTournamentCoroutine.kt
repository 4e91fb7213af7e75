package se.velrivik.livescore.activities

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.view.View

import kotlinx.coroutines.experimental.async

import se.velrivik.livescore.R

/**
 * The tournament is fetched first, and the fixtures card is set up only after setCompetition.
 */
internal suspend fun WorldCupFragment.loadTournament(view: SwipeRefreshLayout) {
    val ut = async { viewModel.fetchUniqueTournament() }.await()
    setCompetition(ut)
    val fixturesCard = view.findViewById<View>(R.id.fixturesCard) as CardView
    setupFixturesCard(fixturesCard)
}
