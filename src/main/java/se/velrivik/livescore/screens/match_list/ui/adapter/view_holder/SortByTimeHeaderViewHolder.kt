/*
 * Binds the sort-by-time header row, coloring its label from the theme.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SortByTimeHeaderViewHolder(view: View) : DelegateViewHolder(view) {
    private val icon: ImageView = view.findViewById(R.id.q)
    private val name: TextView = view.findViewById(R.id.t)

    fun bind(appTheme: AppTheme) {
        // A theme without a cell text color falls back to a color resource from the context, so
        // the label always gets an explicit color.
        name.setTextColor(appTheme.cellTextColor ?: itemView.context.getColor(R.color.e))
    }
}
