/*
 * Retrofit service loading a table with odds from a per-call URL.
 */
package se.velrivik.livescore.ads.table

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface TableOddsService {
    @GET
    fun getOdds(@Url url: String): Observable<TableWithOddsRemote>
}
