/*
 * Public API of a horizontal row of selectable filter chips. Callers build it with create and then
 * push items and selections into it, keyed by item key.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import kotlinx.coroutines.CoroutineScope

interface SelectableFilterLine<T> {
    fun submitList(items: List<SelectableFilterLineItem<T>>)

    fun setFiltersSelected(selectedFilters: Set<String>)

    fun selectFilter(key: String)

    companion object {
        // Both callbacks default to doing nothing. The returned line attaches its own adapter to
        // the given recycler.
        fun <T> create(
            recycler: SelectableRecyclerView,
            onItemClicked: (key: String) -> Unit = {},
            allowMultiple: Boolean,
            onSelectionChanged: (keys: List<String>) -> Unit = {},
            edgeOffset: Int,
            innerOffset: Int,
            reversed: Boolean,
            scope: CoroutineScope
        ): SelectableFilterLine<T> {
            return SelectableFilterLineImpl<T>(
                recycler,
                onItemClicked,
                allowMultiple,
                onSelectionChanged,
                edgeOffset,
                innerOffset,
                reversed,
                scope
            )
        }
    }
}
