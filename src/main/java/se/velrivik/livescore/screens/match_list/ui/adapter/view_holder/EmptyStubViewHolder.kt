/*
 * Fills the match list's empty-state text from an EmptyStub item. A simple message sets its string
 * resource directly, while a message with parameters formats that resource with them.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive

class EmptyStubViewHolder(view: View) : DelegateViewHolder(view) {

    private val emptyInfo: TextView = itemView.findViewById(R.id.empty_info)

    fun bind(item: MatchListItem.EmptyStub) {
        when (item) {
            is MatchListItem.EmptyStub.SimpleMessage -> emptyInfo.setText(item.titleRes)
            is MatchListItem.EmptyStub.MessageWithParams -> {
                // An empty params list skips formatting and shows the raw resource text as
                // written.
                if (item.params.isNotEmpty()) {
                    emptyInfo.setText(itemView.context.resources.getString(item.titleRes, *item.params.toTypedArray()))
                } else {
                    emptyInfo.setText(item.titleRes)
                }
            }
        }.exhaustive
    }
}
