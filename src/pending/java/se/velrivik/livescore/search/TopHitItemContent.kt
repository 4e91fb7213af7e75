/*
 * Shows any item through GenericResult, wrapped in GenericResultState, with the shared item
 * modifier and callback.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable

internal class TopHitItemContent(
    private val item: Any,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        GenericResult(GenericResultState(item = item), itemModifier, onClick)
    }
}
