/*
 * Colors an AppCompat SearchView from an AppTheme by finding its inner close button, magnifier
 * icon and text field through their appcompat ids.
 */
package se.velrivik.livescore.screens.edit_screen

import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

class SearchViewThemeable(
  val view: SearchView
) : Themeable {
  override val canBeAsync: Boolean
    get() = false

  override fun consumeTheme(theme: AppTheme) {
    val textColor = theme.textColor
    val hintColor = theme.disabledTextColor

    // Each lookup may return null and is safe-called, so a missing inner view is skipped. The
    // close button and hint share the disabled text color, while the icon and text use the main
    // text color.
    view.findViewById<ImageView?>(R.id.search_close_btn)?.setColorFilter(hintColor)
    view.findViewById<ImageView?>(R.id.search_mag_icon)?.setColorFilter(textColor)
    view.findViewById<EditText?>(R.id.search_src_text)?.apply {
      setTextColor(textColor)
      setHintTextColor(hintColor)
    }
  }

}
