package se.velrivik.livescore.ads.table

import io.reactivex.Observable as p

interface TableHeaderAdInteractor {
    /**
     * ageGroup may be null.
     */
    fun getAd(tournamentId: Long, ageGroup: Int?): p<TableHeaderAdResult>
}
