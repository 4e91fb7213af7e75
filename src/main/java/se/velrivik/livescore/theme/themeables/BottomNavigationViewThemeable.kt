/*
 * Themes a bottom navigation view with the primary color and a paired list of states and colors,
 * so that checked items get the text color and unchecked items get the disabled text color.
 */
package se.velrivik.livescore.theme.themeables

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.uikit.navigation_bar.BottomNavigationView
import se.velrivik.livescore.utils.uikit.navigation_bar.changeTheme

class BottomNavigationViewThemeable(
    private val bottomNavigationView: BottomNavigationView
) : Themeable {
    override val canBeAsync: Boolean = false

    override fun consumeTheme(theme: AppTheme) {
        val colors = intArrayOf(
            theme.textColor,
            theme.disabledTextColor
        )

        // Each state entry matches the color at the same index, and by Android's state-list
        // convention the negated attribute matches any item that is not checked.
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked
            ),
            intArrayOf(
                -android.R.attr.state_checked
            )
        )

        bottomNavigationView.changeTheme(theme.primaryColor, states to colors)
    }
}
