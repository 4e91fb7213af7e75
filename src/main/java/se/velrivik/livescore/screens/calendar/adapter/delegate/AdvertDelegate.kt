/*
 * Turns CalendarItem.Advert entries into advert rows: isFor claims them, viewType reports
 * ADVERT_TYPE, onCreateViewHolder inflates the advert layout into an AdvertViewHolder, and
 * onBindViewHolder hands the item to that holder.
 */
package se.velrivik.livescore.screens.calendar.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.ADVERT_TYPE
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.screens.calendar.adapter.CalendarViewType
import se.velrivik.livescore.screens.calendar.adapter.view_holder.AdvertViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<CalendarItem> {

    override fun isFor(item: CalendarItem): Boolean {
        return item is CalendarItem.Advert
    }

    @CalendarViewType
    override val viewType: Int
        get() = ADVERT_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Passing false for attachToRoot lets parent supply layout params but leaves attaching the
        // view to the list.
        val itemView: View = inflater.inflate(R.layout.advert_item, parent, false)
        return AdvertViewHolder(itemView)
    }

    /**
     * Both casts throw if the holder or item did not come from this delegate.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CalendarItem) {
        (holder as AdvertViewHolder).bind(item as CalendarItem.Advert)
    }
}
