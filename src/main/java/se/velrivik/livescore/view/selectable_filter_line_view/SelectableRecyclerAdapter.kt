/*
 * List adapter for the filter row that also owns the selected keys as a StateFlow. Clicks, select
 * and setSelected all replace the whole set. The new value is the one that onBindViewHolder reads
 * when it decides how each row is drawn.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.velrivik.livescore.view.R
import se.velrivik.livescore.view.databinding.SelectableFilterLineItemBinding

@SuppressLint("NotifyDataSetChanged")
internal class SelectableRecyclerAdapter<T>(
    selectableRecyclerView: SelectableRecyclerView,
    private val onItemClicked: (key: String) -> Unit,
    private val allowMultiple: Boolean,
    edgeOffset: Int,
    innerOffset: Int,
    reversed: Boolean
) : ListAdapter<SelectableFilterLineItem<T>, SelectableRecyclerViewHolder<T>>(
    SelectableFilterLineItemDiffCallback()
) {
    private val inflater = (selectableRecyclerView.context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater)

    /**
     * The set is always replaced, never changed in place, so that StateFlow sees a new value.
     */
    private val selectedKeys = MutableStateFlow<Set<String>>(setOf())
    val selectedItems: StateFlow<Set<String>>
        get() = selectedKeys

    init {
        selectableRecyclerView.addItemOffsetDecoration(edgeOffset, innerOffset, reversed)
    }

    /**
     * In single mode the set is cleared first, so {a} becomes {b} when b is selected. In multiple
     * mode {a} becomes {a, b}. Selecting a key that is already present changes nothing.
     */
    fun select(key: String) {
        if (!this.allowMultiple) {
            this.selectedKeys.value = setOf()
        }
        this.selectedKeys.value = this.selectedKeys.value + key
    }

    /**
     * The given keys are used as they are, even in single mode, so more than one key can end up
     * selected.
     */
    fun setSelected(keys: Set<String>) {
        this.selectedKeys.value = keys
    }


    override fun onBindViewHolder(holder: SelectableRecyclerViewHolder<T>, position: Int) {
        val item = this.getItem(position)
        val key = item.key

        holder.bind(item, this.selectedKeys.value.contains(key))
        // The listener is set again on every bind, so it always uses the current key for this
        // position.
        holder.itemView.setOnClickListener {
            // A selected item can only be deselected in multi-selection mode
            if (this.selectedKeys.value.contains(key)) {
                if (this.allowMultiple) {
                    this.selectedKeys.value = this.selectedKeys.value - key
                }
            } else {
                this.select(key)
            }

            // This is called on every click, even when a selected item in single mode stays
            // selected.
            this.onItemClicked(key)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableRecyclerViewHolder<T> {
        val vb = SelectableFilterLineItemBinding.bind(
            inflater.inflate(
                R.layout.b,
                parent,
                false
            )
        )

        return SelectableRecyclerViewHolder(vb)
    }
}
