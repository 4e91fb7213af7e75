/*
 * Plugs the empty-info row into the delegate-based adapter. It claims EditItem.EmptyInfo items,
 * creates holders from edit_empty_item and forwards binding to EmptyItemViewHolder.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<EditItem> {
    @EditViewTypes
    override val viewType: Int
        get() = EDIT_EMPTY_INFO

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Passing parent with attachToRoot false gives the view the parent's layout params, while
        // the list itself attaches the view.
        val view = inflater.inflate(R.layout.edit_empty_item, parent, false)
        return EmptyItemViewHolder(view)
    }

    override fun isFor(item: EditItem): Boolean {
        return item is EditItem.EmptyInfo
    }

    /**
     * Both casts rely on the adapter calling this only with holders this delegate created and
     * items isFor accepted. Anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as EmptyItemViewHolder).bind(item as EditItem.EmptyInfo)
    }
}
