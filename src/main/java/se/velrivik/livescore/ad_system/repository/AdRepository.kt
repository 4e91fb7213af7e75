package se.velrivik.livescore.ad_system.repository

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.model.AdResult

/**
 * The ads of the screens (written from AdRepositoryImpl and the screens' ad interactors): each
 * request gives a stream of results, NoAd while the user is ad-free.
 */
interface AdRepository {
    fun getAd(adRequest: AdRequest): Observable<AdResult>
}
