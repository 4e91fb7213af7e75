/*
 * Maps themes from a storage list and a service stream to the domain type, returning them as Rx,
 * coroutine or blocking results. Storage reads are moved to I/O threads.
 */
package se.velrivik.livescore.theme

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.mapper.toAppTheme

class AppThemeServiceProxyImpl(
    private val themeService: ThemeService,
    private val themeStorage: ThemeStorage,
    private val schedulers: SchedulersFactory,
    private val dispatchers: CoroutineDispatchers,
    private val themeHelper: ThemeHelper,
) : AppThemeServiceProxy {
    /**
     * Blocking storage read that both list variants share, run on the caller's thread.
     */
    private fun getAllThemesInternal(): List<AppTheme> {
        return themeStorage.themes.map { it.toAppTheme() }
    }

    override fun getAllThemes(): Single<List<AppTheme>> {
        // fromCallable defers the read until subscription, letting subscribeOn run it on the I/O
        // scheduler.
        return Single
            .fromCallable { getAllThemesInternal() }
            .subscribeOn(schedulers.io())
    }

    override suspend fun getAllThemesSuspending(): List<AppTheme> =
        withContext(dispatchers.io) {
            getAllThemesInternal()
        }

    override fun getTheme(): AppTheme {
        // Blocks the calling thread until the first theme is emitted.
        return observeAppTheme().blockingFirst()
    }

    override fun getThemeFlow(): Flow<AppTheme> {
        return themeService.currentThemeFlow().map { it.toAppTheme() }
    }

    override suspend fun getThemeSuspending(): AppTheme {
        // first() takes one value, then cancels collection of the flow.
        return themeService.currentThemeFlow().first().toAppTheme()
    }

    override fun isDarkModeEnabled(): Boolean {
        return themeHelper.isAppOnDarkMode()
    }

    override fun observeAppTheme(): Observable<AppTheme> {
        // distinctUntilChanged skips a theme equal to the previous one, so repeats never reach
        // subscribers.
        return themeService.currentThemes()
            .observeOn(schedulers.commonPool())
            .map(ForzaTheme::toAppTheme)
            .distinctUntilChanged()
    }
}
