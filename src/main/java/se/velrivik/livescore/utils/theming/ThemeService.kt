/*
 * Declares a theme source that exposes ForzaTheme values as an Observable stream, accepts a new
 * theme, and returns the current one directly.
 */
package se.velrivik.livescore.utils.theming

import io.reactivex.Observable
import se.velrivik.livescore.theme.ForzaTheme

interface ThemeService {
    fun currentThemes(): Observable<ForzaTheme>

    fun acceptTheme(theme: ForzaTheme)

    fun currentTheme(): ForzaTheme
}
