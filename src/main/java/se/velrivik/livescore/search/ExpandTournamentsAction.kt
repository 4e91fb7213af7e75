/*
 * Sets the tournament holder's expanded flag to true when called; nothing here ever resets it to
 * false.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.TournamentContract

internal class ExpandTournamentsAction(
    private val holder: Holder<State<Result<TournamentContract>>>,
) : () -> Unit {
    override fun invoke() {
        holder.expanded = true
    }
}
