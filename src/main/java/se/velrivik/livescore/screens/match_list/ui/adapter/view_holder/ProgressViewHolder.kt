/*
 * Shows the match list's loading spinner and tints it with the theme's accent color each time the
 * holder is bound.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ProgressViewHolder(view: View) : DelegateViewHolder(view) {
    private val progressBar: ProgressBar = view.findViewById(R.id.v)

    fun bind(appTheme: AppTheme) {
        // valueOf builds a one-color list, so the spinner draws in that color in every state.
        progressBar.indeterminateTintList = ColorStateList.valueOf(appTheme.accentColor)
    }
}
