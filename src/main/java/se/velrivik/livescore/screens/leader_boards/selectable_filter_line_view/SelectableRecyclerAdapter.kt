/*
 * Lists filter items in a recycler and owns the selection tracker that decides which string keys
 * are selected. Binding asks the tracker whether each item's key is selected and passes the answer
 * to the view holder. The tracker's predicate reads multiSelect on every check, so changing it
 * alters behavior without rebuilding the tracker.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ListAdapter
import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.databinding.SelectableFilterLineItemBinding

class SelectableRecyclerAdapter<T>(context: Context, selectableRecyclerView: SelectableRecyclerView) :
        ListAdapter<SelectableFilterLineItem<T>, SelectableRecyclerViewHolder<T>>(SelectableFilterLineItemDiffCallback()) {

    var multiSelect: Boolean = false

    /**
     * Built on first access; the predicate inside refers back to this tracker, which works because
     * it only runs after build.
     */
    val tracker: SelectionTracker<String> by lazy {
        SelectionTracker.Builder(
                "SelectableRecyclerAdapter",
                selectableRecyclerView,
                AdapterKeyProvider(this),
                RecyclerViewItemDetailsLookup(selectableRecyclerView),
                StorageStrategy.createStringStorage()
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<String>() {
            override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
                // With one or zero keys selected, only selecting is allowed, so the last selected
                // key cannot be cleared; with two or more, any key may change.
                return if (tracker.selection.count() > 1) true else nextState
            }

            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                return true
            }

            override fun canSelectMultiple(): Boolean {
                return multiSelect
            }
        })
                .build()
    }

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onBindViewHolder(holder: SelectableRecyclerViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item, tracker.isSelected(item.key))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableRecyclerViewHolder<T> {
        val binding = SelectableFilterLineItemBinding
                .bind(inflater.inflate(R.layout.selectable_filter_line_item, parent, false))
        return SelectableRecyclerViewHolder(binding)
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Each item's id is its position, so the item at position 3 has id 3 whatever its key.
        return position.toLong()
    }

}
