/*
 * Shows entity advert items in a RecyclerView. The init block registers an AdvertDelegate with the
 * delegate manager, and every view type lookup, holder creation and bind is handed to that manager
 * along with the item at the position. Items arrive through updateItems and are diffed off the
 * main thread by an AsyncListDiffer using EntityAdAdapterDiffUtil, so counts and lookups read the
 * differ's current list rather than the list last submitted.
 */
package se.velrivik.livescore.screens.entity.ads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.screens.entity.ads.adapter.advert.AdvertDelegate
import se.velrivik.livescore.screens.entity.ads.adapter.advert.AdvertViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EntityAdAdapter(
    context: Context,
    private val delegateManager: AdapterDelegateManager<EntityAdItem>,
    webClientFactory: WebClientFactory,
    adTracker: ForzaAdTracker,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    adLinkRouter: AdLinkRouter,
    analyticsEngine: AnalyticsEngine
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * The differ is given this adapter so it can post the insert, remove and change events it
     * computes.
     */
    private val differ = AsyncListDiffer(this, EntityAdAdapterDiffUtil())

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The delegate gets the adapter's inflater and ad dependencies, and passes them on to each
        // holder it creates.
        delegateManager.registerViewItem(
            AdvertDelegate(
                layoutInflater,
                webClientFactory,
                adTracker,
                deepLinkActionsCallbackFactory,
                adLinkRouter,
                analyticsEngine
            )
        )
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(differ.currentList[position])

    /**
     * Until the background diff finishes, getItemCount and binds still see the previous list.
     */
    fun updateItems(items: List<EntityAdItem>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        delegateManager.onBindViewHolder(holder, viewType, differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Marks advert view holders as not recyclable once attached.
     */
    override fun onViewAttachedToWindow(holder: DelegateViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdvertViewHolder) {
            holder.setIsRecyclable(false)
        }
    }
}
