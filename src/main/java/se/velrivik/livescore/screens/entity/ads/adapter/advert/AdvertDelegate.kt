/*
 * Handles Advert items for the delegate manager. It answers isFor only for EntityAdItem.Advert and
 * reports view type 1. It inflates an EntityAdCardBinding into an AdvertViewHolder that receives
 * every ad dependency held here. On bind it hands the item to that holder.
 */
package se.velrivik.livescore.screens.entity.ads.adapter.advert

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdItem
import se.velrivik.livescore.screens.entity.databinding.EntityAdCardBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertDelegate(
    private val layoutInflater: LayoutInflater,
    private val webClientFactory: WebClientFactory,
    private val adTracker: ForzaAdTracker,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val adLinkRouter: AdLinkRouter,
    private val analyticsEngine: AnalyticsEngine,
) : AdapterDelegate<EntityAdItem> {

    override val viewType: Int
        get() = 1

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Inflated with attachToParent set to false because RecyclerView attaches the item view
        // itself.
        val viewHolder = EntityAdCardBinding.inflate(layoutInflater, parent, false)
        return AdvertViewHolder(
            layoutInflater,
            viewHolder,
            webClientFactory,
            adTracker,
            deepLinkActionsCallbackFactory,
            adLinkRouter,
            analyticsEngine,
        )
    }

    override fun isFor(item: EntityAdItem): Boolean {
        return item is EntityAdItem.Advert
    }

    /**
     * Both casts throw ClassCastException if this delegate is paired with another holder or item
     * type. They rely on isFor and onCreateViewHolder matching up.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EntityAdItem) {
        (holder as AdvertViewHolder).bind(item as EntityAdItem.Advert)
    }
}
