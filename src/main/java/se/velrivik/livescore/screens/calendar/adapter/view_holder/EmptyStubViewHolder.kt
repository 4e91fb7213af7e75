/*
 * Puts the title of a CalendarItem.EmptyStub into the single text view of its calendar row.
 */
package se.velrivik.livescore.screens.calendar.adapter.view_holder

import android.view.View
import android.widget.TextView

import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyStubViewHolder(view: View) : DelegateViewHolder(view) {

    /**
     * This is looked up once, when the holder is created, so each bind call only assigns text.
     */
    private val emptyInfo: TextView = itemView.findViewById(R.id.empty_info)

    fun bind(item: CalendarItem.EmptyStub){
        emptyInfo.text = item.title
    }
}
