/*
 * Declares the source of search ad state as an observable stream.
 */
package se.velrivik.livescore.ads.search

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

interface SearchAdManagerInteractor {
    fun getAd(): Observable<SearchAdState>
}
