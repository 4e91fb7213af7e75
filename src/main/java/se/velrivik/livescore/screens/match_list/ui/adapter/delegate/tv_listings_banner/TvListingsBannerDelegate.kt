/*
 * Shows a TV-listings web banner advert as a match-list row. onCreateViewHolder creates an
 * AdHolder view and gives it a bottom padding taken from resources. It then wraps the view in an
 * AdHolderViewHolder with the injected web client, JS interface, deep-link factories, image loader
 * and onDisplayListener. onBindViewHolder casts the item and holder and hands the ad to bindWebAd
 * without a keepOpen argument.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.tv_listings_banner

import android.view.ViewGroup

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TvListingsBannerDelegate(
        private val webClientFactory: WebClientFactory,
        private val messageJsInterfaceFactory: MessageJsInterface.Factory,
        private val buildInfo: BuildInfo,
        private val imageLoader: ImageLoader,
        private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
        private val onDisplayListener: (ForzaAd) -> Unit
) : AdapterDelegate<MatchListItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder = AdHolder(parent.context).apply {
        // setPadding replaces all four sides, so any padding AdHolder set itself is lost. The
        // bottom value is the dimension converted to whole pixels for the device.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.tv_listings_banner_bottom_padding))
    }.let {
        // The two empty lambdas leave those callback slots as no-ops. Only onDisplayListener
        // reacts to the ad.
        AdHolderViewHolder(
                it,
                webClientFactory,
                buildInfo,
                {},
                {},
                onDisplayListener,
                messageJsInterfaceFactory,
                imageLoader,
                deepLinkActionsCallbackFactory
        )
    }

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.TvListingsBanner

    /**
     * The casts hold only for items isFor accepted and holders created here; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) = (item as MatchListItem.Advert.TvListingsBanner).let {
        (holder as AdHolderViewHolder).bindWebAd(it.ad)
    }

    /**
     * A fixed view type is returned for every holder this delegate creates.
     */
    override val viewType: Int
        get() = 22
}
