package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.layout.k_2
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.platform.network.ForzaClient

class LoadPlayersResult(
    // Receiver of the enclosing CardFrame; captured but not used here.
    private val cardFrame: k_2,
    private val card: NikeCard.Lineup,
    private val client: ForzaClient,
) {
    // Loads all players of the lineup in parallel and groups them by position.
    suspend operator fun invoke(): Result<Map<Position, List<Player>>> = runCatching {
        // If any fetch throws, coroutineScope cancels the other fetches and runCatching returns
        // that failure, so no partial map is produced. No entities gives an empty map.
        coroutineScope {
            // awaitAll keeps entity order, so each position's players stay in lineup order.
            card.entities.map { wrapper -> async { wrapper.fetchPlayer(client) } }
                .awaitAll()
                .groupBy { it.position }
        }
    }
}
