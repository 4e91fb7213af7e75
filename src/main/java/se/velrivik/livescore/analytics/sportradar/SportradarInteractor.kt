/*
 * Contract for reporting a viewed match. SportradarInteractorImpl decides from the build type,
 * consent, ad-free and remote flags whether to send it, and returns a Completable.
 */
package se.velrivik.livescore.analytics.sportradar

import io.reactivex.Completable

interface SportradarInteractor {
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
