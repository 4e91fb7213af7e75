package se.velrivik.livescore.screens.top_scorers

import io.reactivex.Observable
import se.velrivik.livescore.domain.TopScorer

interface TopScorersRepository {
    /** The competition's current-season scorers, most goals first. */
    fun fetchTopScorers(): Observable<List<TopScorer>>

    /** The competition's current-season scorers, fewest minutes per goal first. */
    fun fetchEffectiveScorers(): Observable<List<TopScorer>>
}
