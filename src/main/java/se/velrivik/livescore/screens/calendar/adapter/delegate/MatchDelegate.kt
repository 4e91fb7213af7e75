/*
 * Draws match rows of the calendar list: items that are CalendarItem.Match get MATCH_TYPE, a
 * MatchViewHolder built from the match layout, and their data bound through that holder's bind.
 */
package se.velrivik.livescore.screens.calendar.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.screens.calendar.adapter.CalendarViewType
import se.velrivik.livescore.screens.calendar.adapter.MATCH_TYPE
import se.velrivik.livescore.screens.calendar.adapter.view_holder.MatchViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class MatchDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<CalendarItem> {

    override fun isFor(item: CalendarItem): Boolean {
        // This check and the cast in onBindViewHolder name the same subtype, which is what lets
        // that cast succeed for items this delegate claims.
        return item is CalendarItem.Match
    }

    @CalendarViewType
    override val viewType: Int
        get() = MATCH_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // attachToRoot is false, so the view comes back detached but sized by parent's layout
        // params.
        val itemView: View = inflater.inflate(R.layout.match_item, parent, false)
        return MatchViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CalendarItem) {
        (holder as MatchViewHolder).bind(item as CalendarItem.Match)
    }
}
