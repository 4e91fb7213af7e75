/*
 * Connects a filter row to its adapter. Selection state lives in the adapter's flow. The flow is
 * collected in the given scope, which reports each new selection and redraws every row. Because a
 * StateFlow emits its current value first, onSelectionChanged is first called with an empty list.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SelectableFilterLineImpl<T>(
    selectableRecyclerView: SelectableRecyclerView,
    onItemClicked: (key: String) -> Unit,
    allowMultiple: Boolean,
    onSelectionChanged: (keys: List<String>) -> Unit,
    edgeOffset: Int,
    innerOffset: Int,
    reversed: Boolean,
    scope: CoroutineScope
) : SelectableFilterLine<T> {
    internal val adapter: SelectableRecyclerAdapter<T> = SelectableRecyclerAdapter(
        selectableRecyclerView,
        onItemClicked,
        allowMultiple,
        edgeOffset,
        innerOffset,
        reversed
    )

    init {
        selectableRecyclerView.adapter = this.adapter

        // A StateFlow skips values equal to the last one, so setting the same selection again does
        // not call onSelectionChanged.
        this.adapter.selectedItems.onEach {
            onSelectionChanged(it.toList())

            this.adapter.notifyDataSetChanged()
        }.launchIn(scope)
    }

    override fun selectFilter(key: String) {
        this.adapter.select(key)
        // The rows are redrawn at once, without waiting for the collector coroutine to run.
        this.adapter.notifyDataSetChanged()
    }

    override fun setFiltersSelected(selectedFilters: Set<String>) {
        this.adapter.setSelected(selectedFilters)
        this.adapter.notifyDataSetChanged()
    }

    override fun submitList(items: List<SelectableFilterLineItem<T>>) {
        this.adapter.submitList(items)
    }
}
