/*
 * Implements the theme DAO by wrapping ThemeStorage, ThemeDescriptionStorage and ThemeHelper calls
 * in RxJava sources subscribed on the io scheduler. Lookups emit one item and complete, or fail
 * with IllegalArgumentException when storage returns null, and errors are logged with Timber.
 * saveThemeToStorage parses a theme.json from disk, rewrites its background path, stores the theme
 * and emits it, while moveAssetThemesToStorage turns ThemeHelper's callback into a Completable.
 * Theme lookups, asset moves and saves deliver on the common pool; description lookups and update
 * removals deliver on the io thread.
 */
package se.velrivik.livescore.model.memory.dao

import io.reactivex.Completable
import io.reactivex.Observable
import java.io.FileInputStream
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription
import se.velrivik.livescore.theme.ThemeDescriptionStorage
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.theme.ThemeStorage
import se.velrivik.livescore.utils.rx.completable.logOnError
import timber.log.Timber

internal class ThemeDaoImpl(
        private val themeHelper: ThemeHelper,
        private val schedulers: SchedulersFactory,
        private val themeStorage: ThemeStorage,
        private val themeDescriptionStorage: ThemeDescriptionStorage
) : ThemeDao {

    override fun getThemeByIdentifier(identifier: String): Observable<ForzaTheme> {
        return Observable
                .create<ForzaTheme> { emitter ->
                    themeStorage.getTheme(identifier)?.run {
                        // The run block yields Unit even when disposed, so the tryOnError fallback
                        // fires only when getTheme returns null.
                        if (!emitter.isDisposed) {
                            emitter.onNext(this)
                            emitter.onComplete()
                        }
                    } ?: emitter.tryOnError(IllegalArgumentException("There is no theme for the identifier = $identifier."))
                }.doOnError { Timber.e(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.commonPool())
    }

    override fun getThemeDescription(identifier: String): Observable<ForzaThemeDescription> {
        return Observable
                .create<ForzaThemeDescription> { emitter ->
                    themeDescriptionStorage.getThemeDescription(identifier)?.run {
                        // Same shape as getThemeByIdentifier, but without observeOn, so results
                        // arrive on the io thread.
                        if (!emitter.isDisposed) {
                            emitter.onNext(this)
                            emitter.onComplete()
                        }
                    } ?: emitter.tryOnError(IllegalArgumentException("There is no theme description for the identifier = $identifier."))
                }.doOnError { Timber.e(it) }
                .subscribeOn(schedulers.io())
    }

    override fun moveAssetThemesToStorage(): Completable {
        return Completable
                .create {
                    // tryOnError is used so an error arriving after disposal is dropped instead of
                    // being reported as undeliverable.
                    themeHelper.moveAssetThemesToStorage(object : ThemeHelper.MoveAssetThemesToStorageCallback {
                        override fun onError(error: Throwable) {
                            it.tryOnError(error)
                        }

                        override fun onSuccess() {
                            if (!it.isDisposed) {
                                it.onComplete()
                            }
                        }
                    })
                }
                .logOnError()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.commonPool())
    }

    override fun removeThemeToUpdate(identifier: String): Observable<String> =
            Observable.fromCallable {
                // The identifier is returned after clearing so callers can chain on which theme
                // was cleared; an exception here becomes onError.
                themeHelper.clearThemeUpdate(identifier)
                identifier
            }.doOnError { Timber.e(it) }
                    .subscribeOn(schedulers.io())

    override fun saveThemeToStorage(filepath: String, identifier: String): Observable<ForzaTheme> {
        return Observable
                .create<ForzaTheme> {
                    try {
                        // Example: filepath "/data/themes" and identifier "dark" read
                        // "/data/themes/dark/theme.json"; a missing file throws and is emitted by
                        // the catch below.
                        val themeFilepath = "$filepath/$identifier/theme.json"
                        val theme = themeHelper.parseTheme(identifier, FileInputStream(themeFilepath))
                        // check if theme not null
                        if (theme == null) {
                            it.tryOnError(IllegalArgumentException("There is no theme for current path = $themeFilepath."))
                            // Stops here so a null theme is never stored or emitted.
                            return@create
                        }

                        // prefix the background image path with the theme folder
                        theme.backgroundImagePath?.let {
                            // A relative path such as "bg.png" becomes "/data/themes/dark/bg.png";
                            // a null path stays null.
                            theme.backgroundImagePath = "$filepath/$identifier/$it"
                        }

                        // The stored and emitted theme always carries the requested identifier.
                        theme.identifier = identifier
                        themeStorage.setTheme(theme)

                        if (!it.isDisposed) {
                            it.onNext(theme)
                            it.onComplete()
                        }
                    } catch (e: Exception) {
                        it.tryOnError(e)
                    }
                }.doOnError { Timber.e(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.commonPool())
    }

    /**
     * Unlike the other methods, this runs synchronously on the caller's thread.
     */
    override fun themeNeedsUpdate(identity: String): Boolean = themeHelper.isThemeNeedUpdate(identity)

}
