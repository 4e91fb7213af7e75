/*
 * Adapter delegate for the targeted odds web view row: it claims only WebView items, builds a
 * TargetedOddsBodyViewHolder around a new AdHolder and the injected web client, JavaScript
 * interface and deep link factories, and binds each item's ad into it.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.targeted_odds

import android.view.ViewGroup
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.targeted_odds.view.body.TargetedOddsBodyViewHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TargetedOddsWebViewDelegate(
    private val webClientFactory: WebClientFactory,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val buildInfo: BuildInfo,
    private val onDisplayListener: (ForzaAd) -> Unit,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : AdapterDelegate<MatchListItem> {

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.TargetedOdds.WebView
    /**
     * Follows the 14 and 15 of the header and match targeted odds delegates, keeping the three row
     * kinds apart.
     */
    override val viewType: Int = 16

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return TargetedOddsBodyViewHolder(
            AdHolder(parent.context),
            webClientFactory,
            messageJsInterfaceFactory,
            buildInfo,
            onDisplayListener,
            deepLinkActionsCallbackFactory
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as TargetedOddsBodyViewHolder).bindTargetedOddsAd((item as MatchListItem.Advert.TargetedOdds.WebView).ad)
    }
}
