/*
 * Exposes the app's theme list and current theme in several call styles: RxJava Single and
 * Observable, suspend functions, a Flow, and plain blocking getters.
 */
package se.velrivik.livescore.theme

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import se.velrivik.livescore.domain.AppTheme

interface AppThemeServiceProxy {
    fun getAllThemes(): Single<List<AppTheme>>

    suspend fun getAllThemesSuspending(): List<AppTheme>

    fun getTheme(): AppTheme

    fun getThemeFlow(): Flow<AppTheme>

    suspend fun getThemeSuspending(): AppTheme

    fun isDarkModeEnabled(): Boolean

    fun observeAppTheme(): Observable<AppTheme>
}
