package se.velrivik.livescore.ads.search

import io.reactivex.Observable

/**
 * Supplies the search-screen ad as an observable stream of states.
 */
interface SearchAdManagerInteractor {
    fun getAd(): Observable<SearchAdState>
}
