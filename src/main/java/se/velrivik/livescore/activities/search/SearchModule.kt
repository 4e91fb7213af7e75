@file:JvmName("SearchModuleKt")

package se.velrivik.livescore.activities.search

import io.reactivex.Observable
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractorImpl
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractorImpl
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTrackerImpl
import se.velrivik.livescore.screens.main.MainTab

/**
 * Gap: the search screen's container module (SearchFragment's): its ad binding, built as the edit
 * screen builds its search ad (SearchAdInteractorImpl on the app's ad repository) and as the main
 * screen's tabs count their ad impressions (MainFragmentAdControllerImpl for the search tab, whose
 * page script runs in the ad's web view).
 */
fun searchFragmentModule(fragment: SearchFragment) = Kodein.Module("searchFragmentModule") {
    bind<SearchAdInteractor>() with singleton {
        SearchAdInteractorImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<AdWebView>() with singleton { AdWebView(fragment.requireContext()) }
    bind<SearchAdView>() with singleton { SearchAdViewImpl(instance()) }
    bind<SearchAdBinding>() with singleton {
        val adController = MainFragmentAdControllerImpl(instance(), MainFragmentAdImpressionTrackerImpl(), instance(),
            MainTab.SEARCH, JavascriptWebViewInteractorImpl(instance<AdWebView>()))
        SearchAdBinding(instance(), SearchAdViewModel(instance(), adController), instance(), SearchViewImpl(fragment), instance())
    }
}

/**
 * The search screen's ad (its layout has no row of its own for it): an available ad's page loads in the
 * web view whose script counts its impression. Nothing on the screen is the ad's item to tap, so no
 * click is reported.
 */
class SearchAdViewImpl(private val webView: AdWebView) : SearchAdView {
    override val searchItemClicks: Observable<ForzaAdContract> = Observable.never()

    override fun consumeAdResult(searchAdState: SearchAdState) {
        if (searchAdState is SearchAdState.AdAvailable) {
            webView.loadUrl(searchAdState.ad.webViewUrl)
        }
    }
}
