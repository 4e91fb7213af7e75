/*
 * Serves AATKit ads for two placements and answers every other placement with NoAd. The match info
 * footer uses one sticky placement that is created on first use and reloaded by hand on each
 * request, and it is returned at once as an AatBanner. The match list uses a lazily built banner
 * cache: loadAd stores a pending callback, then tries to take a banner right away. If none is
 * ready, the cache's first-banner callback runs the stored action later.
 */
package se.velrivik.livescore.ad_system.aat

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerPlacementSize
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.StickyBannerPlacement

import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.time.TimeProvider

class AatAdLoader(
    private val timeProvider: TimeProvider
) : AdLoader {

    /**
     * Holds at most one banner and is built on first use, when a Matchlist request first consumes
     * from it.
     */
    private val matchListBannerCache by lazy {
        BannerCacheConfiguration(
            "Match List Banner",
            1
        ).apply {
            // Runs whatever Matchlist request is still waiting; if no action is stored, the
            // callback does nothing.
            delegate = object : BannerCache.CacheDelegate {
                override fun firstBannerLoaded() {
                    onPendingLoadAction?.invoke()
                }
            }

            shouldCacheAdditionalAdAtStart = false

            setRequestConfiguration(
                BannerRequest(null).apply {
                    bannerSizes = setOf(BannerSize.Banner300x250)
                }
            )
        }.let(::BannerCache)
    }

    // Delivers the match list banner once the cache has loaded its first banner.
    private var onPendingLoadAction: (() -> Unit)? = null

    override fun loadAd(adRequest: AdRequest, onResult: (AdResult) -> Unit) {
        // Taken before any loading, so the ad's timestamp marks the request; a Matchlist banner
        // delivered later by the cache still carries this time.
        val requestTimeStamp = EpochTimeMillis(timeProvider.now())
        println(">>> loadAd: $adRequest")

        when (adRequest.adPlacement) {
            AdPlacement.MatchInfoFooter -> {
                val placement = getMatchInfoFooter()
                if (placement != null) {
                    // Auto reload is stopped when the placement is created, so this call fetches
                    // the new banner for each request.
                    placement.reload(true)
                    println(">>> ${createAatBanner(placement, requestTimeStamp, adRequest)}")
                    onResult(AdResult.Success(ad = createAatBanner(placement, requestTimeStamp, adRequest)))
                } else {
                    onResult(AdResult.NoAd)
                }
            }

            AdPlacement.Matchlist -> {
                // Stored before the consume below, which is what first builds the cache, so the
                // callback is ready before loading starts. A newer request replaces an older
                // stored action, so only the newest waiting request is answered this way.
                onPendingLoadAction = {
                    val layout = matchListBannerCache.consume(true)
                    if (layout == null) {
                        // A null consume still answers with NoAd, and the action clears itself, so
                        // a later first-banner callback does nothing.
                        onResult(AdResult.NoAd)
                    } else {
                        onResult(AdResult.Success(ad = createAatInFeedBanner(layout, requestTimeStamp, adRequest)))
                    }
                    onPendingLoadAction = null
                }
                // If nothing is cached yet, no result is sent now and the caller waits for the
                // cache delegate.
                val layout = matchListBannerCache.consume(true)
                if (layout != null) {
                    onResult(AdResult.Success(ad = createAatInFeedBanner(layout, requestTimeStamp, adRequest)))
                }
            }

            else -> onResult(AdResult.NoAd)
        }
    }

    private fun createAatInFeedBanner(layout: BannerPlacementLayout, requestTimeStamp: EpochTimeMillis, request: AdRequest) =
        ForzaAd.AatInFeedBanner(
            requestTimeStamp = requestTimeStamp,
            includesPrebid = false,
            placement = request.adPlacement,
            adSystemTracker = object : GamAdTrackerWrapper {
                // The tracker is empty, so clicks and impressions of these banners are not
                // reported through it.
                override fun trackClick(message: String) {
                }

                override fun trackImpression() {
                }
            },
            contextualEntity = request.contextualEntity,
            bannerLayout = layout
        )

    private fun createAatBanner(placement: StickyBannerPlacement, requestTimeStamp: EpochTimeMillis, request: AdRequest) =
        ForzaAd.AatBanner(
            requestTimeStamp = requestTimeStamp,
            includesPrebid = false,
            placement = request.adPlacement,
            adSystemTracker = object : GamAdTrackerWrapper {
                // This is the same no-op tracker as the in-feed banner's.
                override fun trackClick(message: String) {
                }

                override fun trackImpression() {
                }
            },
            contextualEntity = request.contextualEntity,
            aatPlacement = placement
        )

    // The match info footer placement, created once and reused by later requests.
    private var matchInfoFooter: StickyBannerPlacement? = null

    /**
     * Creates the sticky placement on the first call and reuses it afterwards. A null placement
     * makes loadAd report NoAd.
     */
    private fun getMatchInfoFooter() =
        matchInfoFooter ?: AATKit.createStickyBannerPlacement("Match Footer", BannerPlacementSize.Banner320x53)?.apply {
            // Stops the placement from refreshing itself, so banners come only from loadAd's
            // reload. If creation returns null, nothing is stored and the next request tries
            // again.
            stopAutoReload()
        }?.also { matchInfoFooter = it }
}
