/*
 * Loads an ad from the Google Mobile Ads SDK for an AdRequest and reports the outcome as an
 * AdResult. fetchAd creates a builder for the request's ad unit and registers a callback for each
 * custom template id. When the request allows them, it also registers callbacks for programmatic
 * and banner ads. Each callback converts the delivered object into a ForzaAd and emits it as
 * AdResult.Success, while a GamAdListener subclass maps load failures to NoAd or an error. loadAd
 * adds a retry strategy when retriesCount is positive, and success and failure are both tracked as
 * analytics events timed from the request start.
 */
package se.velrivik.livescore.ads.gam

import android.content.Context

import com.google.android.gms.ads.d_2
import com.google.android.gms.ads.formats.f_2
import com.google.android.gms.ads.l
import com.google.android.gms.ads.nativead.c_2
import com.google.android.gms.ads.v
import com.google.android.gms.ads.w.a

import io.reactivex.p
import io.reactivex.y
import io.reactivex.z

import java.io.IOException

import org.threeten.bp.Duration

import se.velrivik.livescore.ad_system.GamAdError
import se.velrivik.livescore.ad_system.GamAdException
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AdvertRequestFailed
import se.velrivik.livescore.analytics.events.amazon.AdvertRequestSucceeded
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.rx.observable.ConstantBackoff
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy

/**
 * Holds no mutable state of its own; every builder and timestamp is created inside fetchAd's
 * emitter block, so one instance can serve many requests.
 */
class GamAdLoader(
    private val context: Context,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider,
    private val adConsentDataSource: AdConsentDataSource,
    private val themeServiceProxy: AppThemeServiceProxy
) : AdLoader {

    override fun loadAd(adRequest: AdRequest): p<AdResult> =
        fetchAd(adRequest)
            .p()
            .run {
                // With retriesCount 0 or below, the fetch result is returned as is. With, say, 3,
                // ConstantBackoff receives 3 and a 500 ms Duration, and the result passes through
                // retryWithStrategy.
                if (adRequest.retriesCount > 0) {
                    this.retryWithStrategy(ConstantBackoff(adRequest.retriesCount, Duration.ofMillis(500)))
                } else {
                    this
                }
            }

    private fun fetchAd(adRequest: AdRequest): y<AdResult> =
        y
            .c<AdResult> { emitter ->
                val requestTimeStamp = EpochTimeMillis(timeProvider.now())
                // requestTimeStamp is taken once per run of this block and shared by every
                // callback below, so success and failure events measure response time from the
                // same start.
                val adLoaderBuilder = d_2.a(context, adRequest.adUnitId)
                // Each custom template id gets its own callback. An ad delivered through any of
                // them is converted with the current dark-mode flag and emitted, and the second
                // callback is left empty.
                adRequest.templateIds.forEach { templateId ->
                    adLoaderBuilder.c(
                        templateId,
                        {
                            val forzaAd = it.toForzaAd(
                                requestTimeStamp = requestTimeStamp,
                                placement = adRequest.adPlacement,
                                contextualEntity = adRequest.contextualEntity,
                                darkModeEnabled = themeServiceProxy.isDarkModelEnabled
                            )
                            emitter.onSuccess(forzaAd, requestTimeStamp)
                        },
                        { _, _ -> }
                    )
                }

                // Programmatic ads are accepted only when the request allows them. Unlike template
                // ads, no dark-mode flag is passed to their conversion.
                if (adRequest.acceptProgrammaticAds) {
                    adLoaderBuilder.e { programmaticAd ->
                        val forzaAd = programmaticAd.toForzaAd(
                            requestTimeStamp = requestTimeStamp,
                            placement = adRequest.adPlacement,
                            contextualEntity = adRequest.contextualEntity
                        )
                        emitter.onSuccess(forzaAd, requestTimeStamp)
                    }
                }

                // The banner callback is registered only for a non-empty size list, and the sizes
                // are spread as varargs into the builder call.
                if (adRequest.acceptedBannerAdSizes.isNotEmpty()) {
                    val bannerAdListener = f_2 { bannerDisplayAd ->
                        val forzaAd = bannerDisplayAd.toForzaAd(
                            requestTimeStamp = requestTimeStamp,
                            placement = adRequest.adPlacement,
                            contextualEntity = adRequest.contextualEntity
                        )
                        emitter.onSuccess(forzaAd, requestTimeStamp)
                    }
                    adLoaderBuilder.b(bannerAdListener, *adRequest.acceptedBannerAdSizes.toTypedArray())
                }

                val videoOptions = v.a()
                    .b(true)
                    .a()

                // The final request carries a copy of adRequest.properties, made with
                // toMutableMap, as custom targeting.
                adLoaderBuilder
                    .i(
                        c_2.a()
                            .g(videoOptions)
                            .a()
                    )
                    .g(object : GamAdListener(adUnitId = adRequest.adUnitId, tag = adRequest.adPlacement.trackingValue) {
                        override fun onAdFailedToLoad(error: l) {
                            // Calling super keeps the debug log from GamAdListener.
                            super.onAdFailedToLoad(error)
                            // The failure event is tracked before any outcome is emitted, whatever
                            // the error code.
                            trackAdvertRequestFailed(
                                request = adRequest,
                                fetchTimeStart = requestTimeStamp,
                                error = error
                            )
                            // Code 2, labelled Network Error by errorCause, becomes an
                            // IOException. Code 3 becomes AdResult.NoAd through the emitter's own
                            // onSuccess, so no success event is tracked for it. Any other code is
                            // tracked as GamAdError and emitted as a GamAdException holding the
                            // error text.
                            when (error.a()) {
                                2 -> emitter.tryOnError(IOException("Gam ad network error."))
                                3 -> emitter.onSuccess(AdResult.NoAd)
                                else -> GamAdException(error.toString()).let { gamAdException ->
                                    analyticsEngine.track(GamAdError(gamAdException))
                                    emitter.tryOnError(gamAdException)
                                }
                            }
                        }
                    })
                    .a().b(
                        a.a_2()
                            .addCustomTargeting(adRequest.properties.toMutableMap())
                            .c()
                    )
            }
            .o(schedulers.mainThread())
            .l(schedulers.commonPool())

    /**
     * Wraps the converted ad in AdResult.Success and emits it, then hands success tracking off
     * with the same start time.
     */
    private fun z<AdResult>.onSuccess(forzaAd: ForzaAd, fetchTimeStart: EpochTimeMillis) {
        onSuccess(AdResult.Success(forzaAd))
        trackAdvertRequestSucceeded(forzaAd = forzaAd, fetchTimeStart = fetchTimeStart)
    }

    private fun trackAdvertRequestSucceeded(forzaAd: ForzaAdContract, fetchTimeStart: EpochTimeMillis) {
        // The event is built and tracked inside the block passed to commonPool().d, so
        // responseTime is read when that block runs, not when the ad was emitted.
        schedulers.commonPool().d {
            // teamId and entityName are null when the ad has no contextual entity; adSystem is
            // always null.
            AdvertRequestSucceeded(
                adSource = forzaAd.adName,
                advertiserName = forzaAd.advertiserName,
                adSystem = null,
                location = forzaAd.placement.trackingValue,
                teamId = forzaAd.contextualEntity?.id?.toInt(),
                entityType = ContextualEntity.getType(forzaAd.contextualEntity).trackingValue,
                entityName = forzaAd.contextualEntity?.name,
                matchState = ContextualEntity.getState(forzaAd.contextualEntity).trackingValue,
                responseTime = (timeProvider.now() - fetchTimeStart)
            ).also { advertRequestSucceeded ->
                j.a.a.g("AdvertRequest").a("AdvertRequestSucceeded event = $advertRequestSucceeded")
                analyticsEngine.track(advertRequestSucceeded)
            }
        }
    }

    private fun trackAdvertRequestFailed(request: AdRequest, fetchTimeStart: EpochTimeMillis, error: l) {
        // The failure event carries the same entity and placement fields as the success event,
        // taken from the request because no ad exists. errorCause also reads the current
        // canServeGamAds value.
        schedulers.commonPool().d {
            AdvertRequestFailed(
                teamId = request.contextualEntity?.id?.toInt(),
                entityType = ContextualEntity.getType(request.contextualEntity).trackingValue,
                entityName = request.contextualEntity?.name,
                matchState = ContextualEntity.getState(request.contextualEntity).trackingValue,
                location = request.adPlacement.trackingValue,
                errorCause = error.a().errorCause(adConsentDataSource.canServeGamAds),
                errorMessage = error.c(),
                responseTime = (timeProvider.now() - fetchTimeStart)
            ).also { advertRequestFailed ->
                j.a.a.g("AdvertRequest").a("AdvertRequestFailed event = $advertRequestFailed")
                analyticsEngine.track(advertRequestFailed)
            }
        }
    }
}

/**
 * Turns the failure code into a label. Code 3 gives No Fill when canServeGamAds is true and No
 * Consent otherwise; for example, 3 with false gives No Consent. Codes other than 0 to 3, 8 and 9
 * give Other.
 */
private fun Int.errorCause(canServeGamAds: Boolean) =
    when (this) {
        0 -> "Internal Error"
        1 -> "Invalid Request"
        2 -> "Network Error"
        3 -> if (canServeGamAds) "No Fill" else "No Consent"
        8 -> "Application Identifier Missing"
        9 -> "Mediation No Fill"
        else -> "Other"
    }
