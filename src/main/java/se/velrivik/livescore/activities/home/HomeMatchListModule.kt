package se.velrivik.livescore.activities.home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.home.interactor.HomeAdInteractorImpl
import se.velrivik.livescore.ad_system.home.view.HomeAdPresenter
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTracker
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTrackerImpl
import se.velrivik.livescore.screens.main.MainTab

/**
 * Used by HomeMatchListFragment (which builds its container with it and asks it for the ad row's
 * view, "home_ad_view", and a HomeAdBinding for each list with matches): the home list's ad. The
 * home placement's ad is shown in the row's container by the home ad presenter; its impressions are
 * tracked for the home tab, as the main screen's module builds the tab controllers.
 */
fun homeMatchListModule(fragment: HomeMatchListFragment) = Kodein.Module(name = "homeMatchListModule") {
    bind<View>(tag = "home_ad_view") with singleton {
        FrameLayout(fragment.requireContext()).apply { visibility = View.GONE }
    }
    bind<MainFragmentAdImpressionTracker>() with singleton { MainFragmentAdImpressionTrackerImpl() }
    bind<HomeAdViewModel>() with singleton {
        val controller = MainFragmentAdControllerImpl(
            instance(),
            instance(),
            instance(),
            MainTab.HOME,
            factory<JavascriptWebView, JavascriptWebViewInteractor>().invoke(AdWebView(fragment.requireContext().applicationContext))
        )
        // Kept with the fragment, as the main screen keeps its tab view models.
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeAdViewModelImpl(HomeAdInteractorImpl(instance()), controller) as T
        })[HomeAdViewModelImpl::class.java]
    }
    bind<HomeAdHandler>() with singleton {
        HomeAdHandlerImpl(
            fragment.requireContext(),
            HomeAdPresenter.create(instance<View>(tag = "home_ad_view") as ViewGroup, fragment.layoutInflater, instance(), instance()),
            instance(),
            instance()
        )
    }
    bind<HomeAdBinding>() with singleton { HomeAdBinding(instance(), instance(), instance(), instance()) }
}
