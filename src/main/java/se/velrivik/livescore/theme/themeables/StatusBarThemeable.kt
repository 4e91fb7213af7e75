/*
 * Sets the window's status bar to the theme's dark primary color and reports that it cannot run
 * asynchronously.
 */
package se.velrivik.livescore.theme.themeables

import android.view.Window
import android.view.WindowManager

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

class StatusBarThemeable(private val window: Window) : Themeable {

    override val canBeAsync: Boolean = false

    override fun consumeTheme(theme: AppTheme) {
        window.apply {
            // The status bar color only takes effect once the window draws system bar backgrounds
            // and translucent status is off.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // finally change the color
            statusBarColor = theme.primaryDarkColor
        }
    }
}
