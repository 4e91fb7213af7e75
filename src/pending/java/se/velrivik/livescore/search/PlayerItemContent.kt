/*
 * Draws one player row in the search results with the rating hidden, and wires its click to a
 * PlayerClickAction built from the same state, callback and holder.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Player

private class PlayerItemContent(
    private val state: State<Result<PlayerContract>>,
    private val onItemClick: (PlayerContract, Int) -> Unit,
    private val holder: Holder<State<Result<PlayerContract>>>,
) {
    @Composable
    operator fun invoke() {
        Player(
            result = state,
            modifier = itemModifier,
            showRating = false,
            onClick = PlayerClickAction(
                state = state,
                onItemClick = onItemClick,
                holder = holder,
            ),
        )
    }
}
