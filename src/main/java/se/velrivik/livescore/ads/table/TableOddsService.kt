package se.velrivik.livescore.ads.table

import io.reactivex.Observable as p
import retrofit2.http.GET as f_2
import retrofit2.http.Url as y

interface TableOddsService {
    /**
     * The full url string is supplied by the caller on each call.
     */
    @f_2
    fun getOdds(@y url: String): p<TableWithOddsRemote>
}
