/*
 * Picks which navigation entry to render and draws it inside ThemedContent with the saveable
 * holder; nothing is drawn when no entry is picked.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun AnimatedScope.SheetContentLambda(
    target: NavEntry,
    stateHolder: EntryStateHolder,
    selectedItem: NavEntry,
    keepSelection: Boolean,
    sheetState: SaveableHolder,
    itemHistory: EntryListState,
) {
    val displayedItem = if (!keepSelection) {
        val currentItem = stateHolder.current.value
        // When selection is not kept and the current entry differs from selectedItem, target is
        // shown only if itemHistory still holds it.
        if (currentItem != selectedItem) {
            val previousItem = itemHistory.value.findLast { target == it }
            previousItem
        } else target
    } else target

    displayedItem?.let { item ->
        ThemedContent(item, sheetState) { ScreenContent(item, this@SheetContentLambda) }
    }
}
