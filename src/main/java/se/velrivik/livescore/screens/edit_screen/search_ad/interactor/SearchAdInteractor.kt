/*
 * Contract for fetching the search ad as a stream of SearchAdState values.
 */
package se.velrivik.livescore.screens.edit_screen.search_ad.interactor

import io.reactivex.Observable

interface SearchAdInteractor {
    fun getAd(): Observable<SearchAdState>
}
