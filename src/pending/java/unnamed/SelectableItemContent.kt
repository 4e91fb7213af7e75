/*
 * Per-index content for a SpringTransitions scope that renders the calendar at that position as a
 * SelectableItem and selects it on click.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SelectableItemContent(
    private val items: List<CalendarId>,
    private val itemState: CalendarSelectionState,
) : @Composable SpringTransitions.(Int) -> Unit {
    @Composable
    override fun invoke(spring: SpringTransitions, index: Int) {
        val id = items[index]
        // Selected when the calendar at the index derived from the selection state's
        // secondaryStyle equals this item's id.
        val isSelected = itemState.calendars[itemState.selection.state.secondaryStyle.index()] == id
        // Each item takes an equal share, e.g. 4 visible calendars give 0.25.
        val transition = spring.createSizeTransition(1f / itemState.visibleCount)
        val onClick = remember(itemState, id) { { itemState.select(id) } }
        SelectableItem(id, isSelected, transition, null, onClick)
    }
}
