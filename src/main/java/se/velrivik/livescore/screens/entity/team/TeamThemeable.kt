/*
 * Wraps a list of Themeable delegates and passes each incoming theme on to all of them, replaced
 * by a theme that matches teamColor when a colour is set. The last received theme is stored in
 * currentTheme, so setting teamColor later re-runs consumeTheme with that stored theme. The match
 * is found by blocking on getAllThemes() on the calling thread.
 */
package se.velrivik.livescore.screens.entity.team

import android.graphics.Color
import kotlin.properties.Delegates
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.findMatchingThemeForColor

class TeamThemeable(
    private val appThemeServiceProxy: AppThemeServiceProxy,
    private val delegates: List<Themeable>
) : Themeable {

    internal var currentTheme: AppTheme? = null

    /**
     * Any assignment re-themes the delegates, even one that sets the same value, but only after at
     * least one theme has been received.
     */
    var teamColor: Int? by Delegates.observable(null) { _, _, _ ->
        currentTheme?.let(::consumeTheme)
    }

    private val defaultColor = Color.BLACK

    override val canBeAsync = false

    override fun consumeTheme(theme: AppTheme) {
        currentTheme = theme
        var resultTheme = theme
        val maybeColor = teamColor
        if (maybeColor != null) {
            val color = maybeColor
            // An error from the theme service falls back to the incoming theme, and a null match
            // also leaves it unchanged.
            val newTheme = try {
                appThemeServiceProxy
                    .getAllThemes()
                    .map { themes -> themes.findMatchingThemeForColor(color, defaultColor, theme) }.blockingGet()
            } catch (e: Throwable) {
                theme
            }
            if (newTheme != null) {
                resultTheme = newTheme
            }
        }
        for (delegate in delegates) delegate.consumeTheme(resultTheme)
    }
}
