/*
 * Retrofit endpoint that reports one viewed match as a GET request, with every field sent as a
 * query parameter. The Completable only signals success or failure.
 */
package se.velrivik.livescore.analytics.api.sportradar

import io.reactivex.Completable

import retrofit2.http.GET
import retrofit2.http.Query

interface SportradarApi {

    /**
     * The leading slash resolves the path from the host root.
     */
    @GET("/i")
    fun trackViewedMatch(
        @Query("country") countryCode: String,
        @Query("device") advertisingId: String,
        @Query("tagTournament") tournamentName: String,
        @Query("tagHomeTeam") homeTeamName: String,
        @Query("tagAwayTeam") awayTeamName: String,
        @Query("screenResolution") screenResolution: String,
        @Query("language") languageCode: String,
        @Query("deviceCategory") deviceCategory: String,
    ): Completable
}
