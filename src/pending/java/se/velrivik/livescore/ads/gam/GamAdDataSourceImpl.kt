/*
 * Loads one Google Ad Manager ad for a GamAdRequest and exposes it as an RxJava Single. An
 * AdLoader is built on the main thread to accept custom template ads for each requested template
 * id, and optionally unified native ads and publisher banner ads. Whichever loader callback fires
 * first settles the Single, and any later signal is ignored. Failures map a network error to
 * IOException and no fill to GamAdResult.NoAd, and other codes become a tracked GamAdException.
 * Results are delivered on the common pool.
 */
package se.velrivik.livescore.ads.gam

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener
import io.reactivex.Single
import java.io.IOException
import se.velrivik.livescore.ad_system.GamAdError
import se.velrivik.livescore.ad_system.GamAdException
import se.velrivik.livescore.ad_system.GamAdRequest
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.schedulers.SchedulersFactory

class GamAdDataSourceImpl(
    private val context: Context,
    private val features: Features,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
) : GamAdDataSource {

    override fun getAd(adRequest: GamAdRequest): Single<GamAdResult> =
        Single
            .create<GamAdResult> { emitter ->
                val adLoader = AdLoader.Builder(context, adRequest.adUnitId)
                    .apply {
                        // One handler is registered per template id, and an empty list registers
                        // none; the trailing lambda ignores custom click events.
                        adRequest.templateIds.forEach { templateId ->
                            forCustomTemplateAd(templateId, { ad: NativeCustomTemplateAd? ->
                                if (ad == null) {
                                    // A null ad fails the Single rather than emitting an empty
                                    // result.
                                    if (!emitter.isDisposed) emitter.tryOnError(IllegalStateException("GAM ad is null"))
                                } else {
                                    if (!emitter.isDisposed) emitter.onSuccess(GamAdResult.AdAvailable.CustomTemplate(ad))
                                }
                            }) { _, _ -> }
                        }

                        // Programmatic native ads are only requested when the request allows them.
                        if (adRequest.acceptProgrammaticAds) {
                            forUnifiedNativeAd { ad ->
                                if (!emitter.isDisposed) emitter.onSuccess(GamAdResult.AdAvailable.Programmatic(ad))
                            }
                        }

                        if (adRequest.acceptedBannerAdSizes.isNotEmpty()) {
                            val bannerAdListener = OnPublisherAdViewLoadedListener { bannerAdView ->
                                if (!emitter.isDisposed) emitter.onSuccess(
                                    GamAdResult.AdAvailable.Banner(bannerAdView)
                                )
                            }
                            // The sizes are spread into the vararg, so the loader may return a
                            // banner of any listed size.
                            forPublisherAdViewAd(bannerAdListener, *adRequest.acceptedBannerAdSizes.toTypedArray())
                        }

                        val videoOptions = VideoOptions.Builder()
                            .b(true)
                            .build()

                        withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build()
                        )
                    }
                    .withAdListener(object : GamAdListener(adRequest.adUnitId, adRequest.adPlacement.trackingValue) {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            // GamAdListener's own handling runs first, before the code-specific
                            // mapping below.
                            super.onAdFailedToLoad(errorCode)
                            // Example: code 2 fails with IOException, and code 3 succeeds with
                            // NoAd so an empty slot is not an error. Any other code, such as 1, is
                            // wrapped, tracked through the analytics engine, then emitted as an
                            // error.
                            when (errorCode) {
                                /** Network error */
                                2 -> {
                                    if (!emitter.isDisposed) emitter.tryOnError(IOException("Gam ad network error."))
                                }
                                /** No ad was returned for the request */
                                3 -> {
                                    if (!emitter.isDisposed) emitter.onSuccess(GamAdResult.NoAd)
                                }
                                /** Any other error is tracked and passed on */
                                else -> {
                                    val gamError = GamAdException(errorCause(errorCode))
                                    analyticsEngine.track(GamAdError(gamError))
                                    if (!emitter.isDisposed) emitter.tryOnError(gamError)
                                }
                            }
                        }
                    })
                    .build()

                val adManagerAdRequestBuilder = PublisherAdRequest.Builder()

                // An empty test device id is treated as unset and never passed to the builder.
                features.gamTestDeviceId.value.takeIf { it.isNotEmpty() }?.let {
                    adManagerAdRequestBuilder.c(it)
                }

                // The properties are copied into a mutable map for custom targeting; loadAd runs
                // on the main thread because of subscribeOn(mainThread).
                adLoader.loadAd(adManagerAdRequestBuilder.addCustomTargeting(adRequest.properties.toMutableMap()).build())
            }
            .subscribeOn(schedulers.mainThread())
            .observeOn(schedulers.commonPool())
}
