/*
 * Builds a full-width titled message box with layout params for a LinearLayout parent, for showing
 * an empty section. Null margins fall back to dimension resources, and the bottom margin always
 * comes from a resource.
 */
package se.velrivik.livescore.screens.match_info.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import se.velrivik.livescore.R
import se.velrivik.livescore.view.MessageBox

fun createEmptySectionMessageView(
    context: Context,
    @StringRes titleRes: Int,
    topMargin: Int? = null,
    horizontalMargin: Int? = null
): View = MessageBox(context).apply {
    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        // A single horizontalMargin value sets both the start and end margins.
        marginStart = horizontalMargin ?: resources.getDimensionPixelSize(R.dimen.b)
        marginEnd = horizontalMargin ?: resources.getDimensionPixelSize(R.dimen.b)
        this.topMargin = topMargin ?: resources.getDimensionPixelSize(R.dimen.c)
        bottomMargin = resources.getDimensionPixelSize(R.dimen.a)
    }
    setTitle(titleRes)
}
