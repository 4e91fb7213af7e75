/*
 * Tints the header row's name text to the current app theme each time it is bound.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class NoMatchesHeaderViewHolder(view: View) : DelegateViewHolder(view) {

    private val nameView: TextView = itemView.findViewById(R.id.name)

    fun bind(appTheme: AppTheme) {
        // When the theme has no cell text color, the primary text color resource is used instead.
        val cellTextColor = appTheme.cellTextColor
            ?: itemView.context.getColor(R.color.text_primary)
        nameView.setTextColor(cellTextColor)
    }
}
