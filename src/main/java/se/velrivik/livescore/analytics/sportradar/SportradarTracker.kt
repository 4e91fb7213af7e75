/*
 * Declares the tracker side of viewed-match reporting with the same parameters as
 * SportradarInteractor, so implementations can forward calls unchanged and return its Completable.
 */
package se.velrivik.livescore.analytics.sportradar

import io.reactivex.Completable

interface SportradarTracker {
    fun trackViewedMatch(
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
    ): Completable
}
