/*
 * Binds a section header row in the match list: it sets the title, shows or hides the switch, and
 * for the all-competitions header also syncs and tints the switch. Switch toggles go straight to
 * the caller's callback, which is supplied once when the holder is constructed.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.visibleIf

internal class SectionHeaderViewHolder(
        private val appTheme: AppTheme,
        private val switchThumbColorStateList: ColorStateList,
        private val switchTrackColorStateList: ColorStateList,
        view: View,
        onCheckedChangeListener: (View, Boolean) -> Unit
) : DelegateViewHolder(view) {

    //views
    private val sectionTitle = itemView.findViewById<TextView>(R.id.section_title)
    /**
     * The listener is attached once here, not in bind, so a recycled holder keeps a single
     * listener that always forwards to the same callback.
     */
    private val switchControl = itemView.findViewById<SwitchCompat>(R.id.switcher).apply {
        setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChangeListener(buttonView, isChecked) }
    }

    fun bind(item: MatchListItem.SectionHeader) {

        sectionTitle.setText(item.title)
        // Visibility is set for every header type, so a recycled holder never keeps the previous
        // row's switch state.
        switchControl.visibleIf(item.showSwitch)

        if (item is MatchListItem.SectionHeader.AllCompetitions) {
            // This runs after the listener is attached, so a change to the checked state here also
            // fires the callback; the caller cannot tell it apart from a user toggle.
            switchControl.isChecked = item.showAllCompetitions
            sectionTitle.setTextColor(appTheme.matchListTextColor)
            switchControl.thumbTintList = switchThumbColorStateList
            switchControl.trackTintList = switchTrackColorStateList
        } else {
            sectionTitle.setTextColor(appTheme.matchListTextColor)
        }
    }
}
