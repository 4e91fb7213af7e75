/*
 * Turns each home ad result into presenter calls plus a visibility update for the home tab's
 * impression tracker. Shown ads report Visible with the ad. Missing, failed, unknown or malformed
 * ads hide the slot and report NotVisible, and malformed image or web view ads also log a
 * non-fatal error. Image ad clicks go to adClicks, which the binding forwards to the ad tracker,
 * before the ad link opens.
 */
package se.velrivik.livescore.activities.home

import android.content.Context
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ad_system.home.view.HomeAdPresenter
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdContentException
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState
import se.velrivik.livescore.ads.openAdLink
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTracker
import se.velrivik.livescore.screens.main.MainTab
import se.velrivik.livescore.utils.kotlin.exhaustive

class HomeAdHandlerImpl(
    private val context: Context,
    private val adPresenter: HomeAdPresenter,
    private val analyticsEngine: AnalyticsEngine,
    private val mainFragmentAdImpressionTracker: MainFragmentAdImpressionTracker
) : HomeAdHandler {
    /**
     * A PublishRelay emits only to current subscribers and cannot terminate, so clicks before
     * subscription are dropped and no error ends the stream.
     */
    override val adClicks = PublishRelay.create<ForzaAd>()

    /**
     * Each shown branch calls this, so the tracker records the home tab together with the ad on
     * screen.
     */
    private fun updateAdVisibilityState(ad: ForzaAd) {
        val adVisible = MainFragmentAdVisibilityState.AdVisibility.Visible(MainTab.HOME, ad)
        mainFragmentAdImpressionTracker.updateAdVisibility(adVisible)
    }

    override fun consumeAd(adResult: HomeAdResult) {
        when (adResult) {
            is HomeAdResult.AdAvailable -> when (val ad = adResult.ad) {
                is ForzaAd.BannerAd -> {
                    adPresenter.showBannerAd(ad)
                    updateAdVisibilityState(ad)
                }
                is ForzaAd.ProgrammaticAd -> {
                    adPresenter.showProgrammaticAd(ad)
                    updateAdVisibilityState(ad)
                }
                is ForzaAd.ImageAd -> {
                    // An image ad without a main image cannot be drawn, so it is treated like no
                    // ad and also reported as a content error.
                    if (ad.mainImage == null) {
                        adPresenter.hideAd()
                        analyticsEngine.track(NonFatalError(AdContentException(ad, "Main image is null.")))
                        mainFragmentAdImpressionTracker.updateAdVisibility(
                            MainFragmentAdVisibilityState.AdVisibility.NotVisible(MainTab.HOME)
                        )
                    } else {
                        // The listener is set before the ad is shown, and it records the click in
                        // adClicks before opening clickThroughUrl, so the click is tracked even if
                        // opening the link throws.
                        adPresenter.setOnAdClickListener(View.OnClickListener {
                            adClicks.accept(ad)
                            ad.openAdLink(ad.clickThroughUrl, context)
                        })
                        adPresenter.showImageAd(ad)
                        updateAdVisibilityState(ad)
                    }
                }
                is ForzaAd.WebViewAd -> {
                    // Only an empty URL is rejected here; any non-empty URL reaches showWebViewAd.
                    if (ad.webViewUrl.isEmpty()) {
                        adPresenter.hideAd()
                        analyticsEngine.track(NonFatalError(AdContentException(ad, "URL is empty.")))
                        mainFragmentAdImpressionTracker.updateAdVisibility(
                            MainFragmentAdVisibilityState.AdVisibility.NotVisible(MainTab.HOME)
                        )
                    } else {
                        adPresenter.showWebViewAd(ad)
                        updateAdVisibilityState(ad)
                    }
                }
                else -> {
                    adPresenter.hideAd()
                    mainFragmentAdImpressionTracker.updateAdVisibility(
                        MainFragmentAdVisibilityState.AdVisibility.NotVisible(MainTab.HOME)
                    )
                }
            }
            // No ad and an error are handled alike: the slot is hidden and the home tab is marked
            // not visible, with nothing logged here.
            HomeAdResult.NoAd,
            is HomeAdResult.Error -> {
                adPresenter.hideAd()
                mainFragmentAdImpressionTracker.updateAdVisibility(
                    MainFragmentAdVisibilityState.AdVisibility.NotVisible(MainTab.HOME)
                )
            }
        }.exhaustive
    }
}
