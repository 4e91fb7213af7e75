/*
 * Tracks ad impressions for one main tab by combining fragment visibility with ad visibility. Each
 * time either stream emits, the latest pair is reduced to a single ad state and repeats are
 * dropped. Only Visible states reach the trackers, and that happens on the main thread.
 */
package se.velrivik.livescore.ads.controllers.tracking

import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTracker
import se.velrivik.livescore.screens.main.MainTab

class MainFragmentAdControllerImpl(
    private val forzaAdTracker: ForzaAdTracker,
    private val mainFragmentAdImpressionTracker: MainFragmentAdImpressionTracker,
    private val schedulers: SchedulersFactory,
    private val trackedTab: MainTab,
    private val javascriptWebViewInteractor: JavascriptWebViewInteractor
) : MainFragmentAdController {

    override fun subscribeForImpressions(): Disposable {
        // combineLatest emits nothing until both sources have emitted once, and ad states for
        // other tabs are filtered out.
        return Observable.combineLatest(
                mainFragmentAdImpressionTracker
                        .observeFragmentVisibility()
                        .observeOn(schedulers.commonPool()),
                mainFragmentAdImpressionTracker
                        .observeAdVisisbility()
                        .observeOn(schedulers.commonPool())
                        .filter { it.tab == trackedTab },
                BiFunction<MainFragmentAdVisibilityState.MainFragmentVisibility, MainFragmentAdVisibilityState.AdVisibility, MainFragmentAdVisibilityState.AdVisibility> { fragmentVisibilityState, adVisibilityState ->
                    if (fragmentVisibilityState.tab.name != trackedTab.name) {
                        // While another tab is shown, the ad counts as NotVisible, so returning to
                        // this tab passes distinctUntilChanged again and records a new impression.
                        MainFragmentAdVisibilityState.AdVisibility.NotVisible(trackedTab)
                    } else {
                        adVisibilityState
                    }
                }
            ).distinctUntilChanged()
            .ofType(MainFragmentAdVisibilityState.AdVisibility.Visible::class.java)
            .observeOn(schedulers.mainThread())
            .doOnNext {
                // Every visible ad goes to forzaAdTracker; web view ads also get a JavaScript
                // impression call.
                forzaAdTracker.trackImpression(it.ad)
                if (it.ad is ForzaAd.WebViewAd) {
                    javascriptWebViewInteractor.trackImpression()
                }
            }
            .subscribe()
    }
}
