/*
 * Holds the row view for CalendarItem.Advert entries in the calendar list.
 */
package se.velrivik.livescore.screens.calendar.adapter.view_holder

import android.view.View

import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertViewHolder(view: View) : DelegateViewHolder(view) {
    fun bind(item: CalendarItem.Advert){

    }
}
