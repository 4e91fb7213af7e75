/*
 * Holds the current theme in a BehaviorRelay and exposes it as a plain value, an Rx Observable and
 * a coroutine Flow. The relay is seeded lazily. The first access runs the initial producer on the
 * IO dispatcher and blocks the caller until it returns. Every later access reuses the seeded
 * relay.
 */
package se.velrivik.livescore.theme

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ThemeServiceImpl(
    currentThemes: BehaviorRelay<ForzaTheme>,
    initialThemeProducer: () -> ForzaTheme
) : ThemeService {

    private val initialThemeProducer: () -> ForzaTheme = initialThemeProducer

    private val currentThemeStreamLazy = lazy {
        runBlocking {
            withContext(Dispatchers.IO) {
                currentThemes.accept(this@ThemeServiceImpl.initialThemeProducer.invoke())
            }
        }

        currentThemes
    }
    /**
     * Built once from the seeded relay, so every currentThemeFlow call returns the same Flow.
     */
    private val currentThemeFlowLazy = lazy {
        currentThemeStream.asFlow()
    }

    private val currentThemeStream: BehaviorRelay<ForzaTheme> by currentThemeStreamLazy

    override fun acceptTheme(theme: ForzaTheme) {
        currentThemeStream.accept(theme)
    }

    override fun currentTheme(): ForzaTheme {
        // The lazy seeding accepts a theme before the relay is handed out, so value is set here.
        return currentThemeStream.value!!
    }

    override fun currentThemeFlow(): Flow<ForzaTheme> {
        return currentThemeFlowLazy.value
    }

    override fun currentThemes(): Observable<ForzaTheme> {
        return currentThemeStream
    }
}
