package se.velrivik.livescore.theme

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * API implement by the source that produce the current theme.
 */
interface ThemeService {

    /**
     * Publishes the current ForzaTheme.
     */
    fun currentThemes(): Observable<ForzaTheme>

    /**
     * Flow equivalent od currentThemes
     */
    fun currentThemeFlow(): Flow<ForzaTheme>

    /**
     * Accepts a ForzaTheme.
     */
    fun acceptTheme(theme: ForzaTheme)

    /**
     * Synchronously returns the current ForzaTheme.
     */
    fun currentTheme(): ForzaTheme

}
