package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.components.tournament.getTournament

internal object TournamentKeyFunction : (State<Result<TournamentContract>>) -> Any {
    /**
     * When getTournament returns null the key is "tournament(null)", so all such items share one
     * key.
     */
    override fun invoke(item: State<Result<TournamentContract>>): String =
        "tournament(${getTournament(item = item)?.id})"
}
