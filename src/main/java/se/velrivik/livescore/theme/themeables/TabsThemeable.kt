/*
 * Applies an AppTheme to a TabLayout. It paints the bar and every listed tint state in the theme's
 * primary color. It then picks the selected-tab indicator color from the proxy's dark-mode flag.
 */
package se.velrivik.livescore.theme.themeables

import android.content.res.ColorStateList
import android.os.Build
import com.google.android.material.tabs.TabLayout
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable

class TabsThemeable(
	private val tabLayout: TabLayout,
	private val themeProxy: AppThemeServiceProxy
) : Themeable {
	override fun consumeTheme(theme: AppTheme) {
		// On API 29 and above, force-dark is disabled so the system does not recolor these
		// explicitly themed tabs.
		if (Build.VERSION.SDK_INT >= 29) {
			tabLayout.isForceDarkAllowed = false
		}
		tabLayout.setBackgroundColor(theme.primaryColor)
		val states = arrayOf(
			intArrayOf(android.R.attr.state_enabled),
			intArrayOf(-android.R.attr.state_enabled),
			intArrayOf(-android.R.attr.state_checked),
			intArrayOf(android.R.attr.state_pressed)
		)
		val colors = intArrayOf(
			theme.primaryColor,
			theme.primaryColor,
			theme.primaryColor,
			theme.primaryColor
		)
		val colorStateList = ColorStateList(states, colors)
		tabLayout.backgroundTintList = colorStateList
		// In dark mode the indicator uses the accent color; otherwise it uses the text color.
		if (themeProxy.isDarkModeEnabled()) {
			tabLayout.setSelectedTabIndicatorColor(theme.accentColor)
		} else {
			tabLayout.setSelectedTabIndicatorColor(theme.textColor)
		}
	}

	override val canBeAsync: Boolean
		get() = true
}
