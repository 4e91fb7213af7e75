/*
 * Draws one recent-search row from a result state and routes taps on it through a RecentItemClick
 * with the row's index.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

private class RecentItemContent(
    private val state: State<Result<Any>>,
    private val onClick: (Any, Int, String) -> Unit,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        GenericResult(
            state = state,
            modifier = itemModifier,
            onClick = remember(state, onClick, index) { RecentItemClick(state = state, onClick = onClick, index = index) },
        )
    }
}
