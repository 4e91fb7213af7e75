/*
 * Sends a viewed-match hit to SportradarApi only when tracking is allowed. The gate is evaluated
 * lazily on the io scheduler inside fromCallable, so nothing runs until the returned Completable
 * is subscribed. The boolean then picks between the API call and a Completable that completes at
 * once.
 */
package se.velrivik.livescore.analytics.sportradar

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.analytics.api.sportradar.SportradarApi
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.remote.TaplyticsService
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class SportradarInteractorImpl(
    private val sportradarApi: SportradarApi,
    private val schedulers: SchedulersFactory,
    private val buildInfo: BuildInfo,
    private val taplyticsService: TaplyticsService
) : SportradarInteractor {

    @SuppressLint("CheckResult")
    override fun trackViewedMatch(
        advertisingId: String,
        tournamentName: String,
        homeTeamName: String,
        awayTeamName: String,
        screenResolution: String,
        countryCode: String,
        languageCode: String,
        isTablet: Boolean,
        isAdFree: Boolean,
        hasFullConsentForSportradar: Boolean
    ) =
        Observable
            .fromCallable {
                // All four conditions must hold, and any one failing skips the request: a debug
                // build, missing consent, an ad-free user or the remote flag being off. For
                // example, a release build with full consent, not ad-free and the flag true gives
                // true.
                !buildInfo.isDebug && hasFullConsentForSportradar && !isAdFree && taplyticsService.enableSportradarTracking
            }
            .subscribeOn(schedulers.io())
            .switchMapCompletable { shouldTrack ->
                if (shouldTrack) sportradarApi.trackViewedMatch(
                    countryCode = countryCode,
                    advertisingId = advertisingId,
                    tournamentName = tournamentName,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    screenResolution = screenResolution,
                    languageCode = languageCode,
                    deviceCategory = getDeviceCategory(
                        isTablet
                    )
                ) else Completable.complete()
            }

    /**
     * Maps the tablet flag to the device category string passed to the API call.
     */
    private fun getDeviceCategory(isTablet: Boolean): String = if (isTablet) "TABLET" else "SMARTPHONE"
}
