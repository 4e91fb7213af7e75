/*
 * Shows the web ad placed as a footer under a tournament in the match list. Each holder is an
 * AdHolderViewHolder on an AdHolder view with no extra padding. Its hide-button and click
 * callbacks are empty lambdas, so only display events reach a listener. Binding always goes
 * through bindWebAd with just the ad. This delegate tracks no holder, so no lifecycle calls are
 * forwarded to these rows.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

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

internal class MatchListTournamentFooterAdDelegate(
    private val webClientFactory: WebClientFactory,
    private val buildInfo: BuildInfo,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val imageLoader: ImageLoader,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val onDisplayListener: (ForzaAd) -> Unit,
) : AdapterDelegate<MatchListItem> {

    override val viewType: Int = 15

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val context = parent.context

        // The two empty lambdas take the hide-button and click slots, by the argument order of
        // AdHolderViewHolder's constructor. Hiding or tapping this ad therefore notifies no one.
        return AdHolder(context).let { view ->
            AdHolderViewHolder(
                view,
                webClientFactory,
                buildInfo,
                {},
                {},
                onDisplayListener,
                messageJsInterfaceFactory,
                imageLoader,
                deepLinkActionsCallbackFactory,
            )
        }
    }

    /**
     * This matches only tournament footer ads. Match-list ads go to their own delegate.
     */
    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.MatchListTournamentFooterAd

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        item as MatchListItem.Advert.MatchListTournamentFooterAd
        holder as AdHolderViewHolder

        // bindWebAd is called with the ad alone. The label and impression arguments passed by the
        // other delegate are left to whatever bindWebAd uses when they are omitted.
        holder.bindWebAd(item.ad)
    }
}
