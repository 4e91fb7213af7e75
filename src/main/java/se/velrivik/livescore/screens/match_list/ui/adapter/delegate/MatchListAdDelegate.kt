/*
 * Creates and binds the ad rows of the match list. Each row is an AdHolder view wrapped in an
 * AdHolderViewHolder. Binding picks the holder's bind method from the subtype of the ad item and
 * passes whether to show the advert label, which is hidden when the list is the home list. The
 * delegate also remembers the last holder bound with a web, banner or in-feed AAT banner ad. The
 * owner's calls to onPause, onResume and onDestroy are forwarded to that holder's banner
 * presenters. Only one holder is tracked at a time.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.ViewGroup
import java.lang.ref.WeakReference
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.isHome
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class MatchListAdDelegate(
    private val matchListAdapterConfig: MatchListAdapterConfig,
    private val webClientFactory: WebClientFactory,
    private val buildInfo: BuildInfo,
    private val onHideButtonClicksListener: (ForzaAd) -> Unit,
    private val onClickListener: (ForzaAd) -> Unit,
    private val onDisplayListener: (ForzaAd) -> Unit,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val imageLoader: ImageLoader,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
) : AdapterDelegate<MatchListItem> {

    override val viewType: Int = 0

    // Last bound holder whose ad presenters follow the screen lifecycle
    private var boundHolderRef: WeakReference<AdHolderViewHolder>? = null

    /**
     * Each holder gets a new AdHolder built in code rather than inflated from a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val context = parent.context

        return AdHolder(context).apply {
            // Only the top edge gets padding, from a dimension resource. The left, right and
            // bottom edges are set to zero.
            setPadding(0, resources.getDimensionPixelSize(R.dimen.b), 0, 0)
        }.let { view ->
            AdHolderViewHolder(
                view,
                webClientFactory,
                buildInfo,
                onHideButtonClicksListener,
                onClickListener,
                onDisplayListener,
                messageJsInterfaceFactory,
                imageLoader,
                deepLinkActionsCallbackFactory,
            )
        }
    }

    fun onDestroy() {
        // If nothing has been bound yet, or the holder has been garbage-collected, this does
        // nothing. The two presenters are checked separately, so either one may be absent.
        boundHolderRef?.get()?.let { viewHolder ->
            viewHolder.getBannerAdItemPresenter()?.onDestroy()
            viewHolder.getAatBannerAdItemPresenter()?.onDestroy()
        }
    }

    /**
     * This follows the same lookup as onDestroy and pauses whichever banner presenters the tracked
     * holder has.
     */
    fun onPause() {
        boundHolderRef?.get()?.let { viewHolder ->
            viewHolder.getBannerAdItemPresenter()?.onPause()
            viewHolder.getAatBannerAdItemPresenter()?.onPause()
        }
    }

    /**
     * This resumes the presenters of the same tracked holder, if it still exists.
     */
    fun onResume() {
        boundHolderRef?.get()?.let { viewHolder ->
            viewHolder.getBannerAdItemPresenter()?.onResume()
            viewHolder.getAatBannerAdItemPresenter()?.onResume()
        }
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.MatchListAd

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        item as MatchListItem.Advert.MatchListAd
        holder as AdHolderViewHolder

        val ad = item.forzaAd
        // The choice depends on the type of the ad carried inside the item, not on the item's own
        // subtype. Binding any other kind of ad sets the reference to null, so later lifecycle
        // calls stop reaching the holder tracked before.
        boundHolderRef = when (ad) {
            is ForzaAd.WebViewAd, is ForzaAd.BannerAd, is ForzaAd.AatInFeedBanner -> WeakReference(holder)
            else -> null
        }

        // On the home list the label is hidden. For example, isHome true gives false, and every
        // bind method below then receives false.
        val showAdvertLabelForAds = !matchListAdapterConfig.isHome
        // For WebAd the last argument is the inverse of impressionIsTracked. For example, an item
        // whose impression is already tracked is bound with false.
        when (item) {
            is MatchListItem.Advert.MatchListAd.BannerAd -> holder.bindBannerAd(item.forzaAd, showAdvertLabelForAds)
            is MatchListItem.Advert.MatchListAd.ImageAd -> holder.bindImageAd(item.forzaAd, showAdvertLabelForAds)
            is MatchListItem.Advert.MatchListAd.ProgrammaticAd -> holder.bindProgrammaticAd(item.forzaAd, showAdvertLabelForAds)
            is MatchListItem.Advert.MatchListAd.VideoAd -> holder.bindVideoAd(item.forzaAd, showAdvertLabelForAds)
            is MatchListItem.Advert.MatchListAd.WebAd -> holder.bindWebAd(item.forzaAd, showAdvertLabelForAds, !item.impressionIsTracked)
            is MatchListItem.Advert.MatchListAd.AatBannerAd -> holder.bindAatBanner(item.forzaAd, showAdvertLabelForAds)
        }.exhaustive
    }
}
