/*
 * Marks the given Holder as expanded when invoked; calling it again leaves the flag true.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State
import se.velrivik.livescore.domain.PlayerContract

private class ExpandAction(
    private val holder: Holder<State<Result<PlayerContract>>>,
) : () -> Unit {
    override fun invoke() = expand()
    private fun expand() {
        holder.expanded = true
    }
}
