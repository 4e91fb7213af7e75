/*
 * Renders the live feed's TV listings cell and its two ad slots, and turns their events into one
 * stream of LiveFeedAction. Click streams are throttled on the computation scheduler before they
 * are merged. consume fills or hides the listings cell through the presenter. consumeAds passes
 * each AdResult to the holder for its slot.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction.AdClick
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction.EventListOddsPostAdDisplay
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAdState
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState
import se.velrivik.livescore.screens.match_info.live_feed.view.tv_listings.TvListingsAdapter
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class LiveFeedViewImpl(
    private val eventListHeaderBannerAdViewHolder: AdViewHolder,
    private val eventListOddsPostAdViewHolder: AdViewHolder,
    private val tvListingsCellPresenter: PreMatchCellBigPresenter,
    imageLoader: ImageLoader,
    context: Context,
    throttleDuration: Long,
    schedulers: SchedulersFactory,
) : LiveFeedView {

    private val tvListingsRecycler: RecyclerView by unsafeLazy { createTvListingsRecycler(context) }
    /**
     * Must be declared before tvChannelClicks. Property initializers run in declaration order, so
     * tvChannelClicks would otherwise read an adapter that is not set yet.
     */
    private val tvListingsAdapter = TvListingsAdapter(context, imageLoader)

    /**
     * throttleFirst lets the first click through and drops any others in the window. With a
     * throttleDuration of 500, clicks at 0, 300 and 600 ms give two AdClick actions, from 0 and
     * 600.
     */
    private val eventListHeaderBannerAdClicks = eventListHeaderBannerAdViewHolder.adClicks
        .throttleFirst(throttleDuration, TimeUnit.MILLISECONDS, schedulers.computation())
        .map(::AdClick)

    /**
     * Every display from the odds-post holder becomes the same singleton action, so the ad that
     * was shown is not carried along.
     */
    private val eventListOddsPostAdViewHolderAdDisplays = eventListOddsPostAdViewHolder.adDisplays
        .map { EventListOddsPostAdDisplay }

    private val tvChannelClicks = tvListingsAdapter.tvChannelClicks()
        .throttleFirst(throttleDuration, TimeUnit.MILLISECONDS, schedulers.computation())

    /**
     * The merged stream interleaves the three sources in the order their events arrive, so the
     * streams it uses must be declared above it.
     */
    override val actions: Observable<LiveFeedAction> = Observable.merge(
        eventListHeaderBannerAdClicks,
        eventListOddsPostAdViewHolderAdDisplays,
        tvChannelClicks
    )

    /**
     * Builds a horizontal, full-width, wrap-height list, centred vertically when its parent is a
     * FrameLayout.
     */
    private fun createTvListingsRecycler(context: Context): RecyclerView =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // Children can draw outside the recycler's bounds, for example shadows or overhanging
            // cards.
            clipChildren = false
            // A value of 0 turns off every scroll indicator.
            scrollIndicators = 0
        }

    /**
     * An empty list hides the whole cell rather than showing an empty recycler.
     */
    private fun showTvListings(state: LiveFeedState) {
        if (state.tvListings.isEmpty()) {
            tvListingsCellPresenter.hideCell()
        } else {
            // The adapter is attached only once, on the first non-empty state. Later states go
            // through submitList only and do not reset the recycler.
            if (tvListingsRecycler.adapter == null) {
                tvListingsRecycler.adapter = tvListingsAdapter
            }
            tvListingsAdapter.submitList(state.tvListings)
            tvListingsCellPresenter.setCustomView(tvListingsRecycler)
            tvListingsCellPresenter.showHeaderDivider()
            tvListingsCellPresenter.showCell(true)
        }
    }

    override fun consume(state: LiveFeedState) {
        showTvListings(state)
    }

    override fun consumeAds(state: LiveFeedAdState) {
        eventListHeaderBannerAdViewHolder.consumeAd(state.eventListHeaderBannerAd)
        eventListOddsPostAdViewHolder.consumeAd(state.eventListOddsPostAd)
    }
}
