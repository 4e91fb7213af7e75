/*
 * Shows a match-of-the-day web advert as a match-list row. onCreateViewHolder builds an AdHolder
 * view in code and wraps it in an AdHolderViewHolder together with the injected web client, JS
 * interface, deep-link factories, image loader and onDisplayListener. onBindViewHolder casts the
 * item and holder, then hands the ad to bindWebAd. keepOpen is derived from whether the item's
 * impression has already been tracked.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.match_of_the_day

import android.view.ViewGroup

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class MatchOfTheDayWebViewDelegate(
        private val webClientFactory: WebClientFactory,
        private val messageJsInterfaceFactory: MessageJsInterface.Factory,
        private val buildInfo: BuildInfo,
        private val imageLoader: ImageLoader,
        private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
        private val onDisplayListener: (ForzaAd) -> Unit
) : AdapterDelegate<MatchListItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The view is created from the parent's context rather than inflated from a layout.
        val adHolderView = AdHolder(parent.context)
        // The two empty lambdas make those callback slots do nothing for this row. Of the
        // callbacks, only onDisplayListener carries behaviour.
        return AdHolderViewHolder(
                adHolderView,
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

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.MatchOfTheDayWebView

    /**
     * The casts assume isFor matched and the holder came from this delegate; otherwise a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) = (item as MatchListItem.Advert.MatchOfTheDayWebView).let {
        (holder as AdHolderViewHolder).bindWebAd(it.ad, keepOpen = !it.impressionIsTracked)
    }

    /**
     * The same view type is returned for every holder this delegate creates.
     */
    override val viewType: Int
        get() = 16
}
