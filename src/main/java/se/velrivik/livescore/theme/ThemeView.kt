/*
 * Contract for any view that accepts a ForzaTheme and applies it.
 */
package se.velrivik.livescore.theme

interface ThemeView {
    fun consumeTheme(theme: ForzaTheme)
}
