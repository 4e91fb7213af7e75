/*
 * Declares the source of live-feed details and stadium coordinates, each wrapped as a success or
 * error result.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import se.velrivik.livescore.utils.rx.Observable

interface LegacyLiveFeedRepository {
    fun getLiveFeed(): Observable<LegacyLiveFeedResult>
    fun getStadiumCoordinates(id: Int): Observable<StadiumCoordinatesResult>
}
