/*
 * RecyclerView adapter for tournament advert items. Creating the adapter registers one
 * AdvertDelegate with the injected delegate manager, which then picks view types, creates holders
 * and binds them, while the adapter only supplies the item at each position. New lists go through
 * an AsyncListDiffer using TournamentAdapterDiffUtil, so the diff is computed off the main thread
 * and every read goes to the differ's current list.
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

class TournamentAdsAdapter(
    context: Context,
    private val delegateManager: AdapterDelegateManager<TournamentItem>,
    webClientFactory: WebClientFactory,
    adTracker: ForzaAdTracker,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    adLinkRouter: AdLinkRouter,
    analyticsEngine: AnalyticsEngine
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * Holds the list that is shown. A list passed to updateItems appears only once its diff
     * finishes, so the count and binding read currentList and never the submitted list.
     */
    private val differ = AsyncListDiffer(this, TournamentAdapterDiffUtil())

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Registration happens in init, so the delegate is in place before RecyclerView first asks
        // for a view type.
        delegateManager.run {
            registerViewItem(
                AdvertDelegate(
                    inflater,
                    webClientFactory,
                    adTracker,
                    deepLinkActionsCallbackFactory,
                    adLinkRouter,
                    analyticsEngine
                )
            )
        }
    }

    override fun getItemCount() = differ.currentList.count()

    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(differ.currentList[position])

    fun updateItems(items: List<TournamentItem>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // Recomputes the view type from the item at this position instead of reading it from the
        // holder.
        val type = getItemViewType(position)
        delegateManager.onBindViewHolder(holder, type, differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun onViewAttachedToWindow(holder: DelegateViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Advert views are never recycled
        if (holder is AdvertViewHolder) {
            holder.isRecyclable = false
        }
    }
}
