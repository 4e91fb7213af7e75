/*
 * Runs the splash-screen startup fetch: app info and the theme download each run on io, and
 * zipObservables merges their two Resolutions into one SplashScreenFetchResult. That result is
 * pushed into a shared BehaviorRelay on the main thread. The relay starts at Idle and becomes
 * Loading when fireFetching subscribes. observeResults hands out the same relay, so observers see
 * each state change.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.model.Resolution
import se.velrivik.livescore.model.remote.old_entities.AppInfo
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.network.AppIdProvider
import se.velrivik.livescore.utils.rx.observable.zipObservables

import timber.log.Timber

class SplashScreenFetchInteractorImpl(
    private val repository: SplashScreenRepository,
    private val appIdProvider: AppIdProvider,
    private val themeHelper: ThemeHelper,
    private val schedulers: SchedulersFactory
) : SplashScreenFetchInteractor {

    /**
     * BehaviorRelay has no error or completion signal, so observers only ever receive states from
     * it.
     */
    private val state = BehaviorRelay.createDefault<SplashScreenFetchResult>(SplashScreenFetchResult.Idle)

    /**
     * Errors are logged here and still passed on to the zip in fireFetching.
     */
    private fun fetchAppInfo(): Observable<Resolution<AppInfo>> {
        val appId = appIdProvider.provideMonorailId()

        return repository.getAppInfo(appId)
                .doOnError { e -> Timber.tag("SplashScreenFetchInteractor fetchAppInfo").e(e) }
    }

    /**
     * The themes directory is read on io before the download begins, and results then move to
     * commonPool.
     */
    private fun fetchThemes(): Observable<Resolution<Unit>> =
        Observable.fromCallable { themeHelper.getThemesDirectory() }
            .subscribeOn(schedulers.io())
            .flatMap(repository::initAndDownloadThemes)
            .observeOn(schedulers.commonPool())


    /**
     * The returned Disposable cancels the fetch and leaves the relay at its last value.
     */
    override fun fireFetching(): Disposable {
        val appInfoSource = fetchAppInfo()
            .subscribeOn(schedulers.io())
        val themesSource = fetchThemes()
            .subscribeOn(schedulers.io())
        return zipObservables(appInfoSource, themesSource, { a, t ->
            Timber.d("appInfo: $a, themes: $t.")
            // An Error from either side gives Error. If app info fails and themes succeed, the
            // list holds one pair; if both fail, it holds two, with app info first.
            val result = if (a is Resolution.Error<*> || t is Resolution.Error<*>) {
                listOf(a, t).filterIsInstance<Resolution.Error<*>>()
                    .map { it.toString() to it.error }
                    .let(SplashScreenFetchResult::Error)
            } else SplashScreenFetchResult.Success
            result.exhaustive
        })
            .doOnNext { Timber.d("Value = $it.") }
            .doOnError { e -> Timber.tag("SplashScreenFetchInteractor fireFetching").e(e) }
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { state.accept(SplashScreenFetchResult.Loading) }
            .subscribe(state)
    }

    /**
     * Returns the relay itself, so each new observer first gets the current state.
     */
    override fun observeResults(): Observable<SplashScreenFetchResult> = state
}
