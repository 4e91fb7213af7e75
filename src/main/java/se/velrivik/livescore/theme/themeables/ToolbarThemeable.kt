/*
 * Adapts a toolbar to the themeable interface by passing the whole theme to its setAppTheme
 * extension, and reports that it cannot run asynchronously.
 */
package se.velrivik.livescore.theme.themeables

import androidx.appcompat.widget.Toolbar

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.setAppTheme

class ToolbarThemeable(private val toolbar: Toolbar) : Themeable {

    override val canBeAsync: Boolean = false

    override fun consumeTheme(theme: AppTheme) {
        toolbar.setAppTheme(theme)
    }
}
