/*
 * Contract for switching to a theme by identifier, returning a Boolean outcome.
 */
package se.velrivik.livescore.theme

interface ThemeChanger {
    fun changeToTheme(themeIdentifier: String): Boolean
}
