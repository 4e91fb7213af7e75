/*
 * Renders the ad footer row of the search list. It claims SearchItem.AdFooter items, builds a
 * padded AdHolder view and wraps it in an AdHolderViewHolder that receives the injected
 * web-client, JS-interface, image and deep-link factories. On bind, the ad is passed on only when
 * the footer carries one. Display events go out through onDisplayListener, while the hide-button
 * and click callbacks are no-ops.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.ViewGroup
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchAdFooterDelegate(
    private val webClientFactory: WebClientFactory,
    private val buildInfo: BuildInfo,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val imageLoader: ImageLoader,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val onDisplayListener: (ForzaAd) -> Unit
) : AdapterDelegate<SearchItem> {

    /**
     * This differs from the view types 1 and 2 used by the header and empty delegates in this
     * package.
     */
    override val viewType: Int = 3

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val adHolderView = AdHolder(parent.context).apply {
            // Left and right padding both come from dimension a, the top padding is zero, and the
            // bottom padding comes from dimension b.
            setPadding(
                resources.getDimensionPixelSize(R.dimen.a),
                0,
                resources.getDimensionPixelSize(R.dimen.a),
                resources.getDimensionPixelSize(R.dimen.b)
            )
        }

        return AdHolderViewHolder(
            adHolderView,
            webClientFactory = webClientFactory,
            buildInfo = buildInfo,
            onHideButtonClicksListener = {},
            onClickListener = {},
            onDisplayListener = onDisplayListener,
            messageJsInterfaceFactory =  messageJsInterfaceFactory,
            imageLoader = imageLoader,
            deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory
        )
    }

    override fun isFor(item: SearchItem): Boolean {
        return item is SearchItem.AdFooter
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: SearchItem) {
        // Both casts throw ClassCastException if this is called with a holder or item of another
        // type.
        val adHolder = holder as AdHolderViewHolder
        val footer = item as SearchItem.AdFooter
        // When forzaAd is null, bindSearchWebAd is not called and the holder is left as it was.
        footer.forzaAd?.let {  adHolder.bindSearchWebAd(forzaAd = it) }
    }
}
