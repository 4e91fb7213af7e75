package se.velrivik.livescore.ads.table

import io.reactivex.p
import retrofit2.x.f_2
import retrofit2.x.y

interface TableOddsService {
    /**
     * The full url string is supplied by the caller on each call.
     */
    @f_2
    fun getOdds(@y url: String): p<TableWithOddsRemote>
}
