/*
 * Shows MatchListAd entries in the match list using the ad system's AdHolder. Each new row wraps a
 * newly built AdHolder in an AdHolderViewHolder, which receives the lifecycle, the web client
 * factory, the build info and the hide-button callback. Binding unwraps the ForzaAd and sends it
 * to the holder's bind method for its ad type.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class MatchListAdDelegate(
    private val lifecycle: Lifecycle,
    private val webClientFactory: WebClientFactory,
    private val buildInfo: BuildInfo,
    private val onHideButtonClicksListener: (ForzaAd) -> Unit
) : AdapterDelegate<MatchListItem> {

    override val viewType: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The row view is built in code from the parent's context instead of being inflated from a
        // layout.
        val adHolder = AdHolder(parent.context)
        return AdHolderViewHolder(adHolder, webClientFactory, buildInfo, onHideButtonClicksListener, lifecycle)
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.MatchListAd

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        val advertItem = (item as MatchListItem.Advert.MatchListAd).forzaAd
        (holder as AdHolderViewHolder).run {
            // Video, programmatic, banner, image and default web-view ads each get their own bind
            // call. Native, coupon and search ads throw a RuntimeException, so those ads must
            // never be placed in this list.
            when (advertItem) {
                is ForzaAd.VideoAd -> bindVideoAd(advertItem)
                is ForzaAd.ProgrammaticAd -> bindProgrammaticAd(advertItem)
                is ForzaAd.BannerAd -> bindBannerAd(advertItem)
                is ForzaAd.ClickableAd.ImageAd -> bindImageAd(advertItem)
                is ForzaAd.ClickableAd.WebViewAd.DefaultWebViewAd -> bindWebAd(advertItem)
                is ForzaAd.NativeAd,
                is ForzaAd.CouponAd,
                is ForzaAd.ClickableAd.WebViewAd.SearchAd ->
                    throw RuntimeException("This type of ad is unsupported for MatchList. Ad = $advertItem.")
            }.exhaustive
        }
    }
}
