/*
 * Renders CalendarItem.EmptyStub entries as placeholder rows under view type EMPTY_TYPE, inflating
 * the empty layout into an EmptyStubViewHolder and passing each bound item on to it.
 */
package se.velrivik.livescore.screens.calendar.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.screens.calendar.adapter.CalendarViewType
import se.velrivik.livescore.screens.calendar.adapter.EMPTY_TYPE
import se.velrivik.livescore.screens.calendar.adapter.view_holder.EmptyStubViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyStubDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<CalendarItem> {

    override fun isFor(item: CalendarItem): Boolean {
        // Matches only the EmptyStub subtype; every other CalendarItem yields false.
        return item is CalendarItem.EmptyStub
    }

    @CalendarViewType
    override val viewType: Int
        get() = EMPTY_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Inflated without attaching; parent only provides the layout params here.
        val emptyItem: View = inflater.inflate(R.layout.empty_item, parent, false)
        return EmptyStubViewHolder(emptyItem)
    }

    /**
     * Relies on the holder being one that onCreateViewHolder returned; any other holder makes the
     * cast fail.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CalendarItem) {
        (holder as EmptyStubViewHolder).bind(item as CalendarItem.EmptyStub)
    }
}
