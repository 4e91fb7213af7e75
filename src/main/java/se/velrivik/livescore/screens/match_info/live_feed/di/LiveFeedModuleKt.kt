/*
 * Builds a fragment-scoped Kodein module that wires the live feed binding, view model, view and
 * router. Screen-specific inputs come from the LiveFeedModuleBundle that the fragment exposes as a
 * LiveFeedScreen, and the rest are resolved from the container. The view model takes the bundle's
 * ad properties and match id. The view gets two ad view holders and the TV listings cell
 * presenter. The TV listings module is imported for its own bindings.
 */
package se.velrivik.livescore.screens.match_info.live_feed.di

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedBinding
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedRouter
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedRouterImpl
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedViewModel
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedViewModelImpl
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState
import se.velrivik.livescore.screens.match_info.live_feed.view.LiveFeedView
import se.velrivik.livescore.screens.match_info.live_feed.view.LiveFeedViewImpl
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBigItemImpl
import se.velrivik.livescore.screens.match_info.live_feed.view.PreMatchCellBigPresenterImpl
import se.velrivik.livescore.tv_listings.di.tvListingsModule
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun Fragment.liveFeedModule() = Kodein.Module("liveFeedModule") {

    // The fragment must implement LiveFeedScreen, or this as-cast throws ClassCastException when
    // bundle is read.
    val bundle by unsafeLazy { (this@liveFeedModule as LiveFeedScreen).liveFeedModuleBundle }

    // A Kodein provider binding builds a new LiveFeedBinding on each retrieval, and its four
    // arguments are resolved by type.
    bind() from provider {
        LiveFeedBinding(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    // The view model starts from a LiveFeedState holding an empty list.
    bind<LiveFeedViewModel>() with viewModelSingleton(fragment = this@liveFeedModule) {
        LiveFeedViewModelImpl(
            instance(),
            bundle.matchAdProperties,
            instance(),
            instance(),
            bundle.matchId,
            LiveFeedState(
                emptyList()
            )
        )
    }

    // Each ad slot is built by its own AdViewHolderBundle factory call, so the header banner and
    // the odds ad get separate AdViewHolder instances. The EpochTimeMillis tagged click-debounce
    // is unwrapped to its time value.
    bind<LiveFeedView>() with provider {
        LiveFeedViewImpl(
            factory<AdViewHolderBundle, AdViewHolder>()(
                AdViewHolderBundle(
                    bundle.eventListHeaderBannerAdHolder,
                    false
                )
            ),
            factory<AdViewHolderBundle, AdViewHolder>()(
                AdViewHolderBundle(
                    bundle.eventListOddsPostAdHolder,
                    false
                )
            ),
            PreMatchCellBigPresenterImpl(
                PreMatchCellBigItemImpl(bundle.tvListingsCell)
            ),
            instance(),
            instance(),
            instance<EpochTimeMillis>(tag = "click-debounce").time,
            instance()
        )
    }

    // requireContext throws IllegalStateException if the fragment is not attached when the router
    // is resolved.
    bind<LiveFeedRouter>() with provider { LiveFeedRouterImpl(this@liveFeedModule.requireContext(), instance(), instance()) }

    // importOnce skips the TV listings module if it was already imported, which avoids a
    // duplicate-module error.
    importOnce(tvListingsModule())
}
