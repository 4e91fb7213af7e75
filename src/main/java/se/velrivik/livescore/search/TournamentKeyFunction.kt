package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.platform.components.tournament.tournament

internal object TournamentKeyFunction : (State<Result<TournamentContract>>) -> Any {
    /**
     * When no tournament is loaded the key is "tournament(null)", so all such items share one
     * key.
     */
    override fun invoke(item: State<Result<TournamentContract>>): String =
        "tournament(${item.tournament?.id})"
}
