/*
 * Fills the single text view of an empty-list row from an empty-stub item, which is either a plain
 * string resource or a format string with arguments. The TextView is looked up once when the
 * holder is built and reused on every bind.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive

class EmptyStubViewHolder(
    view: View
) : DelegateViewHolder(view) {

    private val text: TextView = itemView.findViewById(R.id.empty_info)

    fun bind(item: MatchListItem.EmptyStub) {
        when (item) {
            is MatchListItem.EmptyStub.SimpleMessage -> {
                text.setText(item.titleRes)
            }
            is MatchListItem.EmptyStub.MessageWithParams -> {
                // An empty params list falls back to the raw resource, so the string is shown
                // without any formatting.
                if (item.params.isNotEmpty()) {
                    val resources = itemView.context.resources
                    // The params are spread as varargs; for example, params [3] becomes
                    // getString(titleRes, 3).
                    text.setText(resources.getString(item.titleRes, *item.params.toTypedArray()))
                } else {
                    text.setText(item.titleRes)
                }
            }
        }.exhaustive
    }
}
