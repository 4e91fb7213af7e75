/*
 * Plugs web adverts into the media list adapter. The adapter calls isFor to learn which items this
 * delegate handles. It creates holders through onCreateViewHolder, passing in the web, tracking
 * and deep-link collaborators held here. Binding then goes through onBindViewHolder, which hands
 * the advert to the holder.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.advert

import android.view.ViewGroup

import se.velrivik.livescore.ad_system.MessageWebInterface
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertDelegate(
    private val webClientFactory: WebClientFactory,
    private val buildInfo: BuildInfo,
    private val messageWebInterface: MessageWebInterface,
    private val adTracker: ForzaAdTracker,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
) : AdapterDelegate<MediaItem> {

    /**
     * Fixed view type 3 identifies advert rows to the adapter.
     */
    override val viewType: Int
        get() = 3

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return AdvertViewHolder(
            view = AdHolder(parent.context),
            buildInfo = buildInfo,
            webClientFactory = webClientFactory,
            messageWebInterface = messageWebInterface,
            adTracker = adTracker,
            deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory,
        )
    }

    /**
     * Only MediaItem.Advert items are claimed by this delegate.
     */
    override fun isFor(item: MediaItem): Boolean = item is MediaItem.Advert

    /**
     * The casts rely on the adapter pairing holders and items from this delegate's own isFor and
     * onCreateViewHolder; any other holder or item type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MediaItem) {
        (holder as AdvertViewHolder).bind(item as MediaItem.Advert)
    }
}
