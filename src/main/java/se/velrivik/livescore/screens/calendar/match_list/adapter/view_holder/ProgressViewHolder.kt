/*
 * Tints the spinner of a loading row with the theme's accent colour each time the row is bound.
 * The theme is given at construction, and the ProgressBar is found once.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressViewHolder(
    view: View,
    private val appTheme: AppTheme
) : DelegateViewHolder(view) {

    private val progress: ProgressBar = itemView.findViewById(R.id.progress)

    fun bind() {
        // indeterminateTintList exists only from API 21 (Lollipop), so older devices keep the
        // default spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progress.indeterminateTintList = ColorStateList.valueOf(appTheme.accentColor)
        }
    }

}
