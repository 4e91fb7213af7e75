/*
 * Implements SportradarTracker by delegating to a SportradarInteractor, passing every argument
 * through by name and returning its Completable untouched. All gating on consent, build type and
 * the remote flag happens in the interactor, so this class adds no decisions of its own.
 * Scheduling and the moment work starts follow whatever the interactor's Completable does.
 */
package se.velrivik.livescore.analytics.sportradar

import io.reactivex.Completable

internal class SportradarTrackerImpl(
    private val interactor: SportradarInteractor
) : SportradarTracker {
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
    ): Completable = interactor
        .trackViewedMatch(
            advertisingId = advertisingId,
            tournamentName = tournamentName,
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            screenResolution = screenResolution,
            countryCode = countryCode,
            languageCode = languageCode,
            isTablet = isTablet,
            isAdFree = isAdFree,
            hasFullConsentForSportradar = hasFullConsentForSportradar
        )
}
