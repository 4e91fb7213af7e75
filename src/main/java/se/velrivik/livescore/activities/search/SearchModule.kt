package se.velrivik.livescore.activities.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.screens.edit_screen.EditRouterImpl
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTracker
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTrackerImpl
import se.velrivik.livescore.screens.main.MainTab
import se.velrivik.livescore.utils.tracking.Value

/**
 * Gap (from SearchFragment, which builds its container with it and asks it for the SearchAdBinding
 * once its view exists; the image helper and bitmap cache come from the app's container): the
 * search tab's ad. The search placement's ad (as the edit screen's search ad interactor fetches it)
 * is shown in the screen's ad row, search_ad_container, whose rows open their pages as the edit
 * screen's router does; its impressions are tracked for the search tab.
 */
fun searchFragmentModule(fragment: SearchFragment) = Kodein.Module(name = "searchFragmentModule") {
    bind<MainFragmentAdImpressionTracker>() with singleton { MainFragmentAdImpressionTrackerImpl() }
    bind<SearchAdViewModel>() with singleton {
        val interactor = instance<se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor>()
        val controller = MainFragmentAdControllerImpl(
            instance(),
            instance(),
            instance(),
            MainTab.SEARCH,
            factory<JavascriptWebView, JavascriptWebViewInteractor>().invoke(AdWebView(fragment.requireContext()))
        )
        // Kept with the fragment, as the main screen keeps its tab view models.
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchAdViewModel(interactor, controller) as T
        })[SearchAdViewModel::class.java]
    }
    bind<SearchAdBinding>() with singleton {
        val router = EditRouterImpl(fragment.requireContext(), instance(), Value.SEARCH.value, fragment.parentFragmentManager)
        SearchAdBinding(
            instance(),
            instance(),
            SearchAdViewImpl(fragment.requireView().findViewById(android.R.id.content), router),
            SearchViewImpl(fragment),
            instance()
        )
    }
}
