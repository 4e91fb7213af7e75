/*
 * Implements the theme repository with RxJava, wrapping blocking ThemeHelper and storage calls in
 * streams that subscribe on the io scheduler. A theme or description that cannot be found surfaces
 * as an IllegalArgumentException rather than an empty stream, and each stream logs its errors with
 * Timber. Theme lookup, asset moving and saving switch delivery to the commonPool scheduler, while
 * description lookup and update removal deliver on io.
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

import timber.log.Timber

class ThemeRepositoryImpl(
    private val themeHelper: ThemeHelper,
    private val schedulers: SchedulersFactory,
    private val themeStorage: ThemeStorage,
    private val themeDescriptionStorage: ThemeDescriptionStorage
) : ThemeRepository {

    /**
     * Emits the stored theme and then completes. A null from storage becomes an error through
     * tryOnError, which does not throw if the subscriber has already disposed.
     */
    override fun getThemeByIdentifier(identifier: String): Observable<ForzaTheme> = Observable
        .create<ForzaTheme> { emitter ->
            themeStorage.getTheme(identifier)
                ?.also { emitter.apply { onNext(it); onComplete() } }
                ?: emitter.tryOnError(IllegalArgumentException("There is no theme for the identifier = $identifier."))
        }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())

    /**
     * Skips emitting once disposed. There is no observeOn here, so results arrive on the io
     * thread.
     */
    override fun getThemeDescription(identifier: String): Observable<ForzaThemeDescription> = Observable
        .create<ForzaThemeDescription> { emitter ->
            themeDescriptionStorage.getThemeDescription(identifier)
                ?.also { if (emitter.isDisposed.not()) emitter.apply { onNext(it); onComplete() } }
                ?: emitter.tryOnError(IllegalArgumentException("There is no theme description for the identifier = $identifier."))
        }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())

    /**
     * Bridges the callback API into a Completable. The stream stays pending until the helper calls
     * onSuccess or onError.
     */
    override fun moveAssetThemesToStorage(): Completable = Completable
        .create { emitter ->
            themeHelper.moveAssetThemesToStorage(object : ThemeHelper.MoveAssetThemesToStorageCallback {
                override fun onSuccess() = emitter.onComplete()
                override fun onError(error: Throwable) {
                    emitter.tryOnError(error)
                }
            })
        }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())

    override fun removeThemeToUpdate(identifier: String): Observable<String> = Observable
        .fromCallable {
            // Clears the theme's pending update and echoes the identifier so callers can chain on
            // it. A thrown exception becomes the stream's error.
            themeHelper.clearThemeUpdate(identifier)
            identifier
        }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())

    override fun saveThemeToStorage(filepath: String, identifier: String): Observable<ForzaTheme> = Observable
        .create<ForzaTheme> { emitter ->
            try {
                // A missing theme.json makes FileInputStream throw, and the catch below turns that
                // into a stream error.
                val theme = themeHelper.parseTheme(
                    identifier,
                    FileInputStream("$filepath/$identifier/theme.json")
                ) ?: run {
                    emitter.tryOnError(IllegalArgumentException("There is no theme for current path = $filepath/$identifier/theme.json."))
                    // Leaves the lambda so a null parse never reaches setTheme.
                    return@create
                }
                theme.apply {
                    // Makes a relative background path absolute. For example, bg.png with filepath
                    // /t and identifier dark becomes /t/dark/bg.png.
                    backgroundImagePath?.let { backgroundImagePath = "$filepath/$identifier/$it" }
                    this.identifier = identifier
                }
                themeStorage.setTheme(theme)
                emitter.apply {
                    onNext(theme)
                    onComplete()
                }
            } catch (exception: Exception) {
                emitter.tryOnError(exception)
            }
        }
        .doOnError { Timber.e(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())

    /**
     * Runs synchronously on the caller's thread, unlike the stream-returning methods.
     */
    override fun themeNeedsUpdate(identity: String): Boolean = themeHelper.isThemeNeedUpdate(identity)
}
