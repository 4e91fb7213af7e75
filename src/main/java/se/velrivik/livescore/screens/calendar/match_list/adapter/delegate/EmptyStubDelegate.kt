/*
 * Supplies the row for MatchListItem.EmptyStub entries: it claims those items through isFor,
 * inflates item_empty into an EmptyStubViewHolder and passes the stub to that holder's bind.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.EmptyStubViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class EmptyStubDelegate(private val inflater: LayoutInflater) : AdapterDelegate<MatchListItem> {

    override val viewType: Int
        get() = 4

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // With attachToRoot false, parent only supplies layout parameters and the list attaches
        // the row itself.
        val view = inflater.inflate(R.layout.item_empty, parent, false)
        return EmptyStubViewHolder(view)
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.EmptyStub

    /**
     * The casts hold only when this delegate's isFor accepted the item; any other holder or item
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as EmptyStubViewHolder).bind(item as MatchListItem.EmptyStub)
    }
}
