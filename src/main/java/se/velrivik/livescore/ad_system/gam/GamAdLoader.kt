/*
 * Loads one ad per request through Google Ad Manager, optionally getting Prebid bids first, and
 * reports the outcome through a single callback as an AdResult. loadAd chooses between the
 * AddApptr loader and the GAM path based on a constructor flag. The GAM path builds one
 * GmsAdLoader, registers custom-format, native and banner handlers according to the request, and
 * attaches a failure listener. It then starts the load, either directly or after Prebid's
 * fetchDemand answers on the main thread. Each success and failure is tracked on the common pool
 * with the time elapsed since the request began, and GAM failures can fall back to AddApptr when
 * the remote feature is on.
 */
package se.velrivik.livescore.ad_system.gam

import android.content.Context

import com.google.android.gms.ads.AdLoader as GmsAdLoader
import com.google.android.gms.ads.AdRequest as GmsAdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.GamAdError
import se.velrivik.livescore.ad_system.GamAdException
import se.velrivik.livescore.ad_system.aat.AatAdLoader
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.firebase.AdvertRequestFailed
import se.velrivik.livescore.analytics.events.firebase.AdvertRequestSucceeded
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider

import timber.log.Timber

/**
 * aatEnabled is fixed at construction and sends every request to AddApptr instead of GAM; the
 * remote flags are read on each request.
 */
internal class GamAdLoader(
    private val context: Context,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider,
    private val adConsentDataSource: AdConsentDataSource,
    private val themeServiceProxy: AppThemeServiceProxy,
    private val remoteFeatures: RemoteFeatures,
    private val aatEnabled: Boolean,
) : AdLoader {

    /**
     * Created once and shared by the aatEnabled path in loadAd and by the fallback in the failure
     * listener.
     */
    private val aatAdLoader: AdLoader = AatAdLoader(timeProvider)

    /**
     * Every handler must be registered on adLoaderBuilder before build() runs, because the builder
     * is built only once, at the end or inside the Prebid callback. onResult is called from
     * whichever handler or listener GAM fires.
     */
    private fun loadGamAd(adRequest: AdRequest, onResult: (AdResult) -> Unit) {
        val adLoaderBuilder = GmsAdLoader.Builder(context, adRequest.gamAdUnitId)
        val prebidAdUnitId = adRequest.prebidAdUnitId
        // A Prebid unit exists only when the remote flag is on and the request carries a Prebid
        // id. Otherwise the banner path and the load step skip Prebid entirely.
        val prebidAdUnit = if (remoteFeatures.enablePrebidRequests.value && prebidAdUnitId != null) {
            adRequest.toPrebidBannerAdUnit()
        } else {
            null
        }
        // The same request object goes to fetchDemand and to loadAd, so the bid targeting Prebid
        // adds to it reaches the GAM call.
        val adManagerAdRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting(adRequest.properties.toMutableMap())
            .build()
        // Captured before any loading, so fetchTime in both events covers the Prebid wait and the
        // GAM load. For example, a start at 1000 ms and a callback at 1450 ms give a fetchTime of
        // 450.
        val requestTimeStamp = EpochTimeMillis(timeProvider.now())
        // Tracking is only scheduled on the common pool, so onResult is called without waiting for
        // analytics.
        val trackAndEmitSuccess: (ForzaAd) -> Unit = {
            trackAdvertRequestSucceeded(it, requestTimeStamp)
            onResult(it.toAdResult())
        }
        // Each template id gets its own custom-format handler; the click callback is left empty.
        adRequest.templateIds.forEach { templateId ->
            adLoaderBuilder.forCustomFormatAd(
                templateId,
                {
                    // isMultiball is fed from the theme's dark-mode flag, and only on this
                    // custom-format path.
                    trackAndEmitSuccess(
                        it.toForzaAd(
                            requestTimeStamp = requestTimeStamp,
                            shouldIncludePrebid = false,
                            adPlacement = adRequest.adPlacement,
                            contextualEntity = adRequest.contextualEntity,
                            isMultiball = themeServiceProxy.isDarkModeEnabled(),
                        ),
                    )
                },
                { _, _ -> },
            )
        }

        // Native ads are registered only when the request accepts programmatic ads, so otherwise
        // GAM has no native handler to deliver to.
        if (adRequest.acceptProgrammaticAds) {
            adLoaderBuilder.forNativeAd {
                trackAndEmitSuccess(
                    it.toForzaAd(
                        requestTimeStamp = requestTimeStamp,
                        shouldIncludePrebid = false,
                        adPlacement = adRequest.adPlacement,
                        contextualEntity = adRequest.contextualEntity,
                    ),
                )
            }
        }

        // Requests custom controls for video inside native ads.
        adLoaderBuilder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(
                    VideoOptions.Builder()
                        .setCustomControlsRequested(true)
                        .build(),
                )
                .build(),
        ).withAdListener(
            object : GamAdListener(adRequest.gamAdUnitId, adRequest.adPlacement.trackingValue) {
                // Records the error and the failed-request event before producing a result, so
                // analytics sees the GAM failure even when the fallback later succeeds.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    trackGamError(error)
                    trackAdvertRequestFailed(request = adRequest, requestTimeStamp = requestTimeStamp, error = error)
                    // Falls back to AddApptr; only a successful fallback replaces the GAM error result
                    if (remoteFeatures.shouldEnableAddApptrAds.value) {
                        aatAdLoader.loadAd(adRequest = adRequest) {
                            // If the fallback returns NoAd or Error, the GAM error is mapped
                            // instead. For example, a GAM no-fill followed by an AddApptr NoAd
                            // yields AdResult.NoAd derived from the GAM code.
                            onResult(it.takeIf { it is AdResult.Success } ?: error.toAdResult())
                        }
                    } else {
                        onResult(error.toAdResult())
                    }
                }
            },
        )

        // Banner handlers are registered only when sizes are given; the list is spread as the
        // vararg of accepted sizes.
        if (adRequest.acceptedBannerAdSizes.isNotEmpty()) {
            // With Prebid active, the banner is inspected for a Prebid creative before it is
            // emitted.
            if (prebidAdUnit != null) {
                adLoaderBuilder.forAdManagerAdView(
                    { bannerAdView ->
                        // Resizes the banner to the Prebid creative size when it can be found
                        AdViewUtils.findPrebidCreativeSize(
                            bannerAdView,
                            object : AdViewUtils.PbFindSizeListener {
                                // The view is resized to the found creative size, and the ad is
                                // marked as including Prebid.
                                override fun success(width: Int, height: Int) {
                                    bannerAdView.setAdSizes(AdSize(width, height))
                                    trackAndEmitSuccess(
                                        bannerAdView.toForzaAd(
                                            requestTimeStamp = requestTimeStamp,
                                            shouldIncludePrebid = true,
                                            adPlacement = adRequest.adPlacement,
                                            contextualEntity = adRequest.contextualEntity,
                                        ),
                                    )
                                }

                                // A size lookup failure still emits the GAM banner as a success,
                                // but with includesPrebid false.
                                override fun failure(error: PbFindSizeError) {
                                    trackAndEmitSuccess(
                                        bannerAdView.toForzaAd(
                                            requestTimeStamp = requestTimeStamp,
                                            shouldIncludePrebid = false,
                                            adPlacement = adRequest.adPlacement,
                                            contextualEntity = adRequest.contextualEntity,
                                        ),
                                    )
                                }
                            },
                        )
                    },
                    *adRequest.acceptedBannerAdSizes.toTypedArray(),
                )
            } else {
                adLoaderBuilder.forAdManagerAdView(
                    { bannerAdView ->
                        trackAndEmitSuccess(
                            bannerAdView.toForzaAd(
                                requestTimeStamp = requestTimeStamp,
                                shouldIncludePrebid = false,
                                adPlacement = adRequest.adPlacement,
                                contextualEntity = adRequest.contextualEntity,
                            ),
                        )
                    },
                    *adRequest.acceptedBannerAdSizes.toTypedArray(),
                )
            }
        }

        // GAM loading waits for fetchDemand. Any result code, including a failure, proceeds to
        // loadAd, so Prebid never blocks the GAM request.
        if (prebidAdUnit != null) {
            schedulers.mainThread().scheduleDirect {
                prebidAdUnit.fetchDemand(adManagerAdRequest) { resultCode ->
                    Timber.tag("AdvertRequest").d("Prebid fetchDemand result = $resultCode")
                    adLoaderBuilder.build().loadAd(adManagerAdRequest)
                }
            }
        } else {
            // Without Prebid, the load starts immediately on the calling thread.
            adLoaderBuilder.build().loadAd(adManagerAdRequest)
        }
    }

    /**
     * Runs on the common pool. includesPrebid here is true whenever the request has a Prebid id,
     * regardless of the enablePrebidRequests flag. The error label depends on canServeGamAds,
     * which turns a no-fill into "No Consent".
     */
    private fun trackAdvertRequestFailed(request: AdRequest, requestTimeStamp: EpochTimeMillis, error: LoadAdError) {
        schedulers.commonPool().scheduleDirect {
            AdvertRequestFailed(
                contextEntityId = request.contextualEntity?.id,
                contextEntityType = ContextualEntity.getType(request.contextualEntity).trackingValue,
                contextEntityName = request.contextualEntity?.name,
                contextEntityState = ContextualEntity.getState(request.contextualEntity).trackingValue,
                includesPrebid = request.prebidAdUnitId?.let { true } ?: false,
                placement = request.adPlacement.trackingValue,
                error = error.code.errorCause(adConsentDataSource.canServeGamAds),
                message = error.message,
                fetchTime = timeProvider.now() - requestTimeStamp.time,
            ).also {
                Timber.tag("AdvertRequest").d("AdvertRequestFailed event = $it")
                analyticsEngine.track(it)
            }
        }
    }

    /**
     * includesPrebid comes from the built ad, which is true only on the banner path where a Prebid
     * creative size was found.
     */
    private fun trackAdvertRequestSucceeded(forzaAd: ForzaAdContract, requestTimeStamp: EpochTimeMillis) {
        schedulers.commonPool().scheduleDirect {
            AdvertRequestSucceeded(
                adName = forzaAd.adName,
                advertiserName = forzaAd.advertiserName,
                includesPrebid = forzaAd.includesPrebid,
                placement = forzaAd.placement.trackingValue,
                contextEntityId = forzaAd.contextualEntity?.id,
                contextEntityType = ContextualEntity.getType(forzaAd.contextualEntity).trackingValue,
                contextEntityName = forzaAd.contextualEntity?.name,
                contextEntityState = ContextualEntity.getState(forzaAd.contextualEntity).trackingValue,
                fetchTime = timeProvider.now() - requestTimeStamp.time,
            ).also {
                Timber.tag("AdvertRequest").d("AdvertRequestSucceeded event = $it")
                analyticsEngine.track(it)
            }
        }
    }

    /**
     * No-fill and network errors are not reported as GamAdError. Every failure, these included,
     * still produces an AdvertRequestFailed event.
     */
    private fun trackGamError(error: LoadAdError) {
        if (error.code != GmsAdRequest.ERROR_CODE_NO_FILL &&
            error.code != GmsAdRequest.ERROR_CODE_NETWORK_ERROR
        ) {
            analyticsEngine.track(GamAdError(GamAdException(error.toString())))
        }
    }

    /**
     * Entry point from the AdLoader contract; the choice depends only on aatEnabled.
     */
    override fun loadAd(adRequest: AdRequest, onResult: (AdResult) -> Unit) {
        if (aatEnabled) {
            aatAdLoader.loadAd(adRequest = adRequest, onResult = onResult)
        } else {
            loadGamAd(adRequest, onResult)
        }
    }
}

/**
 * Returns null when there is no Prebid id. The first accepted size becomes the primary size and
 * the rest are added as additional sizes, with AdSize.BANNER used when the list is empty. For
 * example, [300x250, 320x50] gives a primary size of 300x250 and an additional size of 320x50.
 */
private fun AdRequest.toPrebidBannerAdUnit(): BannerAdUnit? =
    prebidAdUnitId?.let { id ->
        val primarySize = acceptedBannerAdSizes.firstOrNull() ?: AdSize.BANNER
        BannerAdUnit(
            id,
            primarySize.width,
            primarySize.height,
        ).also { adUnit ->
            acceptedBannerAdSizes.drop(1).forEach { size ->
                adUnit.addAdditionalSize(size.width, size.height)
            }
            // Attaches a JSON string of the form {"relevant":{"skip_imp_format":true}} under the
            // ext_merge_json key.
            adUnit.addExtData(
                "ext_merge_json",
                buildJsonObject {
                    putJsonObject("relevant") {
                        put(
                            "skip_imp_format",
                            true,
                        )
                    }
                }.toString(),
            )
        }
    }

private fun ForzaAd.toAdResult(): AdResult = AdResult.Success(this)

/**
 * Only NO_FILL becomes NoAd; every other code becomes an Error carrying the LoadAdError text.
 */
private fun LoadAdError.toAdResult(): AdResult =
    when (code) {
        GmsAdRequest.ERROR_CODE_NO_FILL -> AdResult.NoAd
        else -> AdResult.Error(GamAdException(toString()))
    }

/**
 * Maps GAM error codes to analytics labels, and any unlisted code becomes "Other". The flag
 * receives canServeGamAds, so a no-fill is labelled "No Consent" when it is false.
 */
private fun Int.errorCause(hasExplicitConsent: Boolean) =
    when (this) {
        GmsAdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal Error"
        GmsAdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid Request"
        GmsAdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
        GmsAdRequest.ERROR_CODE_NO_FILL -> if (hasExplicitConsent) "No Fill" else "No Consent"
        GmsAdRequest.ERROR_CODE_APP_ID_MISSING -> "Application Identifier Missing"
        GmsAdRequest.ERROR_CODE_MEDIATION_NO_FILL -> "Mediation No Fill"
        else -> "Other"
    }
