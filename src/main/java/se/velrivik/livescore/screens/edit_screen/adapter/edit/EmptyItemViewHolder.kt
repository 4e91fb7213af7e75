/*
 * Shows the message for an empty edit list, using either fixed text or a message built from the
 * search.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.View
import android.widget.TextView

import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive

class EmptyItemViewHolder(view: View) : DelegateViewHolder(view) {

    private val emptyInfo: TextView = itemView.findViewById(R.id.empty_info)

    fun bind(item: EditItem.EmptyInfo) {
        // Using the when as an expression through exhaustive makes the compiler require a branch
        // for every EmptyInfo case.
        when (item) {
            EditItem.EmptyInfo.Teams,
            EditItem.EmptyInfo.Competitions -> emptyInfo.setText(item.title)
            is EditItem.EmptyInfo.EmptySearch -> {
                // Here title is a string resource id used as a format string, filled with the
                // item's searchRequest.
                emptyInfo.text = itemView.context.getString(item.title, item.searchRequest)
            }
        }.exhaustive
    }
}
