/*
 * Applies a theme's colors to a toolbar: the background takes primaryColor, and the title,
 * subtitle and icon tints take textColor. Icons are found by content description, first "up" and
 * then the overflow description, and also by scanning the toolbar's ImageView children.
 */
@file:JvmName("ThemeKt")

package se.velrivik.livescore.theme

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import se.velrivik.livescore.R
import java.util.ArrayList

fun Toolbar.setForzaTheme(theme: ForzaTheme) {
    setBackgroundColor(theme.primaryColor)
    setTitleTextColor(theme.textColor)
    val views = ArrayList<View>()

    findViewsWithText(views, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    if (views.size > 0 && views[0] is ImageView) {
        (views[0] as ImageView).setColorFilter(theme.textColor)
    }
    // The views list is not cleared, so this search adds to the "up" results and the loop below
    // tints those again.
    findViewsWithText(
        views,
        context.getString(R.string.abc_action_menu_overflow_description),
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
    )
    views.filterIsInstance<ImageView>().forEach { v ->
        v.setColorFilter(theme.textColor)
    }
    this.setTitleTextColor(theme.textColor)
    this.setSubtitleTextColor(theme.textColor)
    // Only direct children are scanned; SRC_IN keeps each icon's shape and fills it with
    // textColor.
    val toolbarIcons = (0 until childCount)
        .map { getChildAt(it) }
        .filterIsInstance<ImageView>()

    toolbarIcons.forEach { v ->
        v.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
    }
}
