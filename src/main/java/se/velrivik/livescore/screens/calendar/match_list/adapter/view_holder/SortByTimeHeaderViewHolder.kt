/*
 * Binds the header row of the time-sorted list by colouring its title from the app theme. The icon
 * and name views are looked up once per holder and reused across binds.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.getColorCompat

internal class SortByTimeHeaderViewHolder(
    view: View,
    private val appTheme: AppTheme
) : DelegateViewHolder(view) {

    //views
    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private val nameView = itemView.findViewById<TextView>(R.id.name)

    fun bind(item: MatchListItem.SortByTimeHeader) {
        // The theme colour is nullable. When it is null, the shared main_text colour is resolved
        // through this row's context, so the fallback follows the current resources.
        nameView.setTextColor(appTheme.cellTextColor ?: itemView.context.getColorCompat(se.velrivik.livescore.utils.uikit.R.color.main_text))
    }
}
