/*
 * Prepares themes and app info for the splash screen by chaining reactive steps over a theme
 * repository, a remote theme source and stored splash preferences. initAndDownloadThemes reads
 * three preference flags once, then runs in order: copy the bundled asset themes, fetch theme
 * descriptions, make sure the standard theme is stored, and finally look up the current theme's
 * description and download an update if one is needed. getAppInfo fetches app info remotely and
 * saves it before emitting. Both public methods log errors and turn them into an error Resolution
 * instead of failing the stream.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.model.Resolution
import se.velrivik.livescore.model.mapIntoSuccessResolution
import se.velrivik.livescore.model.onErrorReturnErrorResolution
import se.velrivik.livescore.model.memory.dao.AppInfoDao
import se.velrivik.livescore.model.memory.dao.ThemeRepository
import se.velrivik.livescore.model.remote.data_source.ForzaDataSource
import se.velrivik.livescore.model.remote.data_source.ThemeDataSource
import se.velrivik.livescore.model.remote.old_entities.AppInfo
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription
import se.velrivik.livescore.theme.ThemeHelper
import timber.log.Timber

class SplashScreenRepositoryImpl(
        private val forzaDataSource: ForzaDataSource,
        private val appInfoDao: AppInfoDao,
        private val themeRepository: ThemeRepository,
        private val themeDataSource: ThemeDataSource,
        private val splashPreferencesStorage: SplashPreferencesStorage
) : SplashScreenRepository {

    override fun initAndDownloadThemes(filepath: String): Observable<Resolution<Unit>> {
        val hasMovedThemesFromAssets = splashPreferencesStorage.hasMovedThemesFromAssets()
        val shouldCheckForNewStandardTheme = splashPreferencesStorage.shouldCheckForNewStandardTheme()
        val shouldFetchSportsbetThemeDescription = splashPreferencesStorage.shouldFetchSportsbetThemeDescription()
        // Descriptions are fetched if themes were not yet moved or either check flag is set; for
        // example, moved=true with both flags false skips the fetch.
        val shouldFetchThemeDescriptions = !hasMovedThemesFromAssets || shouldCheckForNewStandardTheme || shouldFetchSportsbetThemeDescription

        // onErrorComplete lets a failed asset copy still continue the chain, and defer builds each
        // later step only after the one before it has completed.
        return moveAssetThemesToStorage(hasMovedThemesFromAssets)
                .onErrorComplete()
                .andThen(Completable.defer { fetchThemeDescriptions(shouldFetchThemeDescriptions) })
                .andThen(Observable.defer { processNewStandardTheme(filepath, shouldCheckForNewStandardTheme) })
                .switchMap { _ ->
                    getCurrentThemeDescription()
                            .switchMap { description -> updateThemeIfNeeds(filepath, description) }
                }
                .map { Unit }
                .doOnError { t -> Timber.tag("SplashScreenRepository initAndDownloadThemes").d(t) }
                .mapIntoSuccessResolution()
                .onErrorReturnErrorResolution()
    }

    /**
     * The saved value is emitted only after the remote Single succeeds, and an error from either
     * call becomes an error Resolution.
     */
    override fun getAppInfo(appId: Int): Observable<Resolution<AppInfo>> =
            forzaDataSource.getAppInfo(appId)
                    .flatMapObservable { appInfoDao.saveAppInfo(it) }
                    .doOnNext { value -> Timber.d("Value = $value.") }
                    .doOnError { t -> Timber.tag("SplashScreenRepository getAppInfo").d(t) }
                    .mapIntoSuccessResolution()
                    .onErrorReturnErrorResolution()

    private fun moveAssetThemesToStorage(hasMovedThemes: Boolean): Completable =
            if (hasMovedThemes) Completable.complete()
            else themeRepository.moveAssetThemesToStorage()

    private fun fetchThemeDescriptions(shouldFetchThemeDescriptions: Boolean): Completable =
            if (!shouldFetchThemeDescriptions) Completable.complete()
            else themeDataSource.fetchThemeDescriptions()

    private fun processNewStandardTheme(filepath: String, shouldCheckForNewStandardTheme: Boolean): Observable<ForzaTheme> =
            if (!shouldCheckForNewStandardTheme) {
                // A placeholder theme is emitted so the downstream switchMap still runs when no
                // check is needed.
                Observable.just(ForzaTheme(false))
            } else {
                // Download the standard theme only if it is not stored yet
                themeRepository.getThemeByIdentifier(ThemeHelper.STANDARD_THEME_IDENTIFIER).onErrorResumeNext { _: Throwable ->
                    downloadAndSaveTheme(filepath)
                }
            }

    /**
     * Takes the description's identifier and bundle URL, downloads the bundle, then saves it under
     * the given filepath; errors are logged and passed on to the caller's error Resolution.
     */
    private fun downloadAndSaveTheme(filepath: String): Observable<ForzaTheme> = themeRepository.getThemeDescription(ThemeHelper.STANDARD_THEME_IDENTIFIER)
            .switchMap { description ->
                themeDataSource.downloadTheme(filepath, description.identifier, description.bundleUrl, true)
                        .switchMap { themeUpdate -> themeRepository.saveThemeToStorage(filepath, themeUpdate) }
            }
            .doOnError { t -> Timber.tag("SplashScreenRepository downloadAndSaveTheme").d(t) }

    /**
     * The identifier is read from preferences each time this is called, so every upstream emission
     * uses the latest stored value.
     */
    private fun getCurrentThemeDescription(): Observable<ForzaThemeDescription> = splashPreferencesStorage.getCurrentThemeIdentifier().let { themeIdentifier ->
        themeRepository.getThemeByIdentifier(themeIdentifier).switchMap { currentTheme ->
            themeRepository.getThemeDescription(currentTheme.identifier)
        }
    }.doOnError { t -> Timber.tag("SplashScreenRepository getCurrentThemeDescription").d(t) }


    /**
     * An empty string means no update was needed; otherwise the current theme bundle is downloaded
     * and the result of removeThemeToUpdate for that update is emitted.
     */
    private fun updateThemeIfNeeds(filepath: String, currentThemeDescription: ForzaThemeDescription): Observable<String> =
            if (!themeRepository.themeNeedsUpdate(currentThemeDescription.identifier)) {
                Observable.just("")
            } else {
                themeDataSource.downloadTheme(filepath, currentThemeDescription.identifier, currentThemeDescription.bundleUrl, true)
                        .switchMap { themeUpdate -> themeRepository.removeThemeToUpdate(themeUpdate) }
            }
}
