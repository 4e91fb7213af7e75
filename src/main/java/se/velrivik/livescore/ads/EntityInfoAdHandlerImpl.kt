/*
 * Turns an AdResult into a single presenter call. A Success ad is shown according to its kind,
 * after a content check where one applies. Every other case hides the ad.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.errors.AdContentException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.utils.kotlin.exhaustive

class EntityInfoAdHandlerImpl(
    private val adPresenter: EntityInfoAdPresenter,
    private val analyticsEngine: AnalyticsEngine
) : EntityInfoAdHandler {

    override fun consumeAd(adResult: AdResult) = when (adResult) {
        is AdResult.Success -> {
            val ad = adResult.ad
            // Programmatic ads are shown without a content check. Any other ad kind falls through
            // to hideAd, as do Error and NoAd.
            when (ad) {
                is ForzaAd.WebViewAd -> {
                    // An empty webViewUrl is reported as a non-fatal AdContentException, and the
                    // ad is hidden instead of shown.
                    if (ad.webViewUrl.isEmpty()) {
                        analyticsEngine.track(NonFatalError(AdContentException(ad, "URL is empty.")))
                        adPresenter.hideAd()
                    } else {
                        adPresenter.showWebViewAd(ad)
                    }
                }
                is ForzaAd.VideoAd -> {
                    // A video ad whose controller reports no video content is reported the same
                    // way and hidden.
                    when (ad.gamAd.videoController.hasVideoContent()) {
                        false -> {
                            analyticsEngine.track(NonFatalError(AdContentException(ad, "Ad doesn't have video content.")))
                            adPresenter.hideAd()
                        }
                        else -> adPresenter.showVideoAd(ad)
                    }
                }
                is ForzaAd.ProgrammaticAd -> adPresenter.showProgrammaticAd(ad)
                else -> adPresenter.hideAd()
            }
        }
        is AdResult.Error -> adPresenter.hideAd()
        is AdResult.NoAd -> adPresenter.hideAd()
    }.exhaustive
}
