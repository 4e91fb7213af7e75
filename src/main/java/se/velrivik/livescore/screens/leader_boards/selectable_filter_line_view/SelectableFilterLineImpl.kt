/*
 * Connects a SelectableRecyclerAdapter to the given recycler and turns its selection tracker's
 * changes into a stream of selected keys. Each change pushes the full key list into a relay that
 * replays the latest list to new subscribers; nothing is emitted before the first change.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import androidx.recyclerview.selection.SelectionTracker
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class SelectableFilterLineImpl<T>(
        selectableRecyclerView: SelectableRecyclerView
) : SelectableFilterLine<T> {

    private val adapter: SelectableRecyclerAdapter<T> = SelectableRecyclerAdapter(selectableRecyclerView.context, selectableRecyclerView)

    private val selectedFilters: BehaviorRelay<List<String>> = BehaviorRelay.create()

    private val observer = object : SelectionTracker.SelectionObserver<String>() {
        override fun onSelectionChanged() {
            super.onSelectionChanged()
            val list = adapter.tracker.selection.toList()
            selectedFilters.accept(list)
        }
    }

    override val isMultiSelect: Boolean get() = adapter.multiSelect

    override fun setMultiSelectMode(isMultiSelect: Boolean) {
        adapter.multiSelect = isMultiSelect
    }

    init {
        // The adapter is attached before its lazy tracker is first touched on the next line, so
        // the tracker is built against a recycler that already has it.
        selectableRecyclerView.adapter = adapter
        adapter.tracker.addObserver(observer)
    }

    override fun selectFilter(key: String) {
        adapter.tracker.select(key)
    }

    override fun observeSelectedFilters(): Observable<List<String>> = selectedFilters.hide()

    override fun submitList(items: List<SelectableFilterLineItem<T>>) {
        adapter.submitList(items)
        // With nothing selected yet, the first item is selected, which fires the observer and
        // gives subscribers a first value.
        if (adapter.tracker.selection.isEmpty() && items.isNotEmpty()) {
            adapter.tracker.select(items.first().key)
        }
    }
}
