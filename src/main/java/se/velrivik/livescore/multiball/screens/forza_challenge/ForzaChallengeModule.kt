/*
 * Builds a Kodein module, as an extension on the fragment, that binds the binding, view model and
 * view as singletons. The view model reads from the ad cache data source. The view gets the
 * fragment's root view and a function that produces a WebViewClient for each web view and ad pair.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import android.webkit.WebViewClient

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import org.kodein.di.erased.with

import se.velrivik.livescore.di.WebViewClientFactoryBundle
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheDataSource

fun ForzaChallengeFragment.forzaChallengeModule() = Kodein.Module("forzaChallengeModule") {
    bind<ForzaChallengeBinding>() with singleton {
        ForzaChallengeBinding(
            instance(),
            instance(),
            instance()
        )
    }
    bind<ForzaChallengeViewModel>() with singleton {
        ForzaChallengeViewModelImpl(
            instance<ForzaChallengeAdCacheDataSource>()
        )
    }
    bind<ForzaChallengeView>() with singleton {
        // The root view is read only when this singleton is first built, so the fragment's view
        // must exist by then.
        ForzaChallengeViewImpl(
            root = requireView().rootView,
            webViewClientFactory = { webView, ad ->
                dkodein.factory<WebViewClientFactoryBundle, WebViewClient>()(
                    WebViewClientFactoryBundle(webView, ad)
                )
            }
        )
    }
}
