/*
 * Draws one tournament state with the Tournament composable, the item modifier and false as its
 * third argument, and reports clicks along with the item's position in the holder.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.platform.components.tournament.getTournament

internal class TournamentItemContent(
    private val state: State<Result<TournamentContract>>,
    private val onItemClick: (TournamentContract, Int) -> Unit,
    private val holder: Holder<State<Result<TournamentContract>>>,
) {
    @Composable
    operator fun invoke() {
        val itemModifier = itemModifier

        Tournament(
            state, itemModifier, false, {
                // A click does nothing when getTournament yields null; indexOf gives -1 if this
                // state is not in holder.items.
                getTournament(state)?.also { t ->
                    onItemClick(t, holder.items.indexOf(state))
                }
            }
        )
    }
}
