/*
 * Declares a filter line that shows keyed items, selects keys in single or multi mode and
 * publishes the selected keys; create builds one on a SelectableRecyclerView.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import io.reactivex.Observable

interface SelectableFilterLine<T> {

    val isMultiSelect: Boolean
    fun setMultiSelectMode(isMultiSelect: Boolean)

    fun selectFilter(key: String)
    fun observeSelectedFilters(): Observable<List<String>>

    fun submitList(items: List<SelectableFilterLineItem<T>>)

    companion object {

        fun <T> create(recycler: SelectableRecyclerView): SelectableFilterLine<T> {
            return SelectableFilterLineImpl(recycler)
        }
    }
}
