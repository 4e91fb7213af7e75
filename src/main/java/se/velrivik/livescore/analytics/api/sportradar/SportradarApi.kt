package se.velrivik.livescore.analytics.api.sportradar

import io.reactivex.Completable

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface SportradarApi {

    /**
     * apiVersion, datasource and osFamily are added by SportradarInterceptor, so callers never
     * pass them here.
     */
    @f_2("/i")
    fun trackViewedMatch(
        @t_2("country") countryCode: String,
        @t_2("device") advertisingId: String,
        @t_2("tagTournament") tournamentName: String,
        @t_2("tagHomeTeam") homeTeamName: String,
        @t_2("tagAwayTeam") awayTeamName: String,
        @t_2("screenResolution") screenResolution: String,
        @t_2("language") languageCode: String,
        @t_2("deviceCategory") deviceCategory: String,
    ): Completable
}
