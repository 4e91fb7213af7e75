/*
 * Shows a calendar section title with an optional switch and forwards each switch toggle to the
 * listener given at construction. The listener is attached once, and bind only changes the title
 * and the switch visibility.
 */
package se.velrivik.livescore.screens.calendar.adapter.view_holder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.adapter.CalendarItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.visibleIf

class SectionHeaderViewHolder(
    view: View,
    onCheckedChangeListener: (View, Boolean) -> Unit
) : DelegateViewHolder(view) {

    private val sectionTitle: TextView = itemView.findViewById(R.id.section_title)
    private val switcher: SwitchCompat = itemView.findViewById(R.id.switcher)

    init {
        // This receives the toggled button view and its new checked state. It stays attached while
        // bind shows or hides the switch.
        switcher.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChangeListener(buttonView, isChecked) }
    }

    fun bind(item: CalendarItem.SectionHeader){
        sectionTitle.text = item.title
        // The switch visibility follows item.showSwitch through visibleIf, and the checked state
        // is left untouched.
        switcher.visibleIf(item.showSwitch)
    }
}
