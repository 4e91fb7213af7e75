package se.velrivik.livescore.ads.team

import io.reactivex.Observable

/**
 * Loads the ad of an entity's info card (a team's, a competition's).
 */
interface EntityInfoAdInteractor {
    fun getAd(): Observable<EntityInfoAdResult>
}
