/*
 * Handles a tap on a recent-search row by passing the loaded value, its index and the section name
 * "recent".
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.State

private class RecentItemClick(
    private val state: State<Result<Any>>,
    private val onClick: (Any, Int, String) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = clickRecent()

    // Failed results are ignored.
    private fun clickRecent() {
        state.value.getOrNull()?.let { onClick(it, index, "recent") }
    }
}
