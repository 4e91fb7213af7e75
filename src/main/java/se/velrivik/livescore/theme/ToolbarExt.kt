/*
 * Applies an AppTheme's colors to a Toolbar. The background takes the primary color, and the
 * title, the subtitle, the menu item titles and the icon views take the text color. Icons are
 * found both by content description and by scanning the toolbar's direct children.
 */
package se.velrivik.livescore.theme

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import se.velrivik.livescore.domain.AppTheme

fun Toolbar.setAppTheme(theme: AppTheme) {
    setBackgroundColor(theme.primaryColor)
    setTitleTextColor(theme.textColor)

    val views = ArrayList<View>()

    findViewsWithText(views, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    if (views.size > 0 && views[0] is ImageView) {
        (views[0] as ImageView).setColorFilter(theme.textColor)
    }

    // findViewsWithText appends to the list, so the list still holds any match from the first
    // search, and that view is tinted again here.
    findViewsWithText(views, this.context.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    views.filterIsInstance<ImageView>().forEach {
        it.setColorFilter(theme.textColor)
    }

    setTitleTextColor(theme.textColor)
    setSubtitleTextColor(theme.textColor)
    menu.children.forEach {
        // Each title is wrapped in a span covering its full length, and items with no title keep
        // null.
        it.title = it.title?.let { title ->
            SpannableString.valueOf(title).apply {
                setSpan(ForegroundColorSpan(theme.textColor), 0, length, 0)
            }
        }
    }

    (0 until childCount)
        .map { getChildAt(it) }
        .filterIsInstance<ImageView>()
        .forEach {
            it.setColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
        }
}
