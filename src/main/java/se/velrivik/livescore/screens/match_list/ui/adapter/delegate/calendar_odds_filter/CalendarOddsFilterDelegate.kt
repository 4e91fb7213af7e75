/*
 * Shows a calendar odds filter advert as a web ad inside the match list. onCreateViewHolder builds
 * an AdHolder view in code rather than inflating a layout and wraps it in an AdHolderViewHolder.
 * That holder also gets the web client, JavaScript-interface, image and deep-link factories and
 * the display listener. onBindViewHolder then passes the item's ad to bindWebAd.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.calendar_odds_filter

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

class CalendarOddsFilterDelegate(
    private val webClientFactory: WebClientFactory,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val buildInfo: BuildInfo,
    private val imageLoader: ImageLoader,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val onDisplayListener: (ForzaAd) -> Unit
) : AdapterDelegate<MatchListItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val context = parent.context
        val adHolder = AdHolder(context).apply {
            // Left, right and bottom padding stay zero; only the top comes from a dimension
            // resource, converted to whole pixels.
            setPadding(0, resources.getDimensionPixelSize(R.dimen.b), 0, 0)
        }
        // The two empty lambdas fill callback slots of AdHolderViewHolder with no-ops, so those
        // events do nothing for this row.
        return AdHolderViewHolder(
            adHolder,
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

    override fun isFor(item: MatchListItem): Boolean =
        item is MatchListItem.Advert.CalendarOddsFilter

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        val ad = (item as MatchListItem.Advert.CalendarOddsFilter).ad
        val imHolder = holder as AdHolderViewHolder
        // keepOpen is the inverse of impressionIsTracked: an item whose impression is not yet
        // tracked binds with keepOpen true, and a tracked one binds with false. The header is
        // never shown here.
        imHolder.bindWebAd(
            ad,
            showHeader = false,
            keepOpen = !item.impressionIsTracked,
            extraSetUpFlag = true
        )
    }

    override val viewType = 21
}
