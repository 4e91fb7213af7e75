/*
 * Supplies the tournament header row: CalendarItem.TournamentHeader items are claimed by isFor,
 * given TOURNAMENT_HEADER_TYPE, shown in a TournamentHeaderViewHolder inflated from the tournament
 * header layout, and bound by passing the item to that holder.
 */
package se.velrivik.livescore.screens.calendar.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.screens.calendar.adapter.CalendarViewType
import se.velrivik.livescore.screens.calendar.adapter.TOURNAMENT_HEADER_TYPE
import se.velrivik.livescore.screens.calendar.adapter.view_holder.TournamentHeaderViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TournamentHeaderDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<CalendarItem> {

    override fun isFor(item: CalendarItem): Boolean {
        return item is CalendarItem.TournamentHeader
    }

    @CalendarViewType
    override val viewType: Int
        get() = TOURNAMENT_HEADER_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The inflated view is not added to parent here; parent is used only to resolve layout
        // params.
        val itemView: View = inflater.inflate(R.layout.tournament_header_item, parent, false)
        return TournamentHeaderViewHolder(itemView)
    }

    /**
     * A holder or item of any other type makes these casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CalendarItem) {
        (holder as TournamentHeaderViewHolder).bind(item as CalendarItem.TournamentHeader)
    }
}
