@file:JvmName("SearchModuleKt")

package se.velrivik.livescore.activities.search

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractorImpl
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.screens.edit_screen.EditRouterImpl
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractorImpl
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTrackerImpl
import se.velrivik.livescore.screens.main.MainTab
import se.velrivik.livescore.utils.tracking.Value

/**
 * The search screen's container module (SearchFragment's): its ad binding, built as the edit
 * screen builds its search ad (SearchAdInteractorImpl on the app's ad repository) and as the main
 * screen's tabs count their ad impressions (MainFragmentAdControllerImpl for the search tab); the ad's rows
 * in the empty state's ad container, opened through the edit screen's router.
 */
fun searchFragmentModule(fragment: SearchFragment) = Kodein.Module("searchFragmentModule") {
    bind<SearchAdInteractor>() with singleton {
        SearchAdInteractorImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<SearchAdView>() with singleton {
        SearchAdViewImpl(fragment.requireView().findViewById(R.id.search_ad_container),
            EditRouterImpl(fragment.requireActivity(), instance(), Value.SEARCH.value, fragment.childFragmentManager))
    }
    bind<SearchAdBinding>() with singleton {
        val adController = MainFragmentAdControllerImpl(instance(), MainFragmentAdImpressionTrackerImpl(), instance(),
            MainTab.SEARCH, JavascriptWebViewInteractorImpl(AdWebView(fragment.requireContext())))
        SearchAdBinding(instance(), SearchAdViewModel(instance(), adController), instance(), SearchViewImpl(fragment), instance())
    }
}

