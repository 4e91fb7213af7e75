/*
 * Contract for reading a match's media as screen state, refreshing it, and marking items viewed.
 */
package se.velrivik.livescore.screens.match_info.media

import io.reactivex.Completable
import io.reactivex.Observable

interface MediaInteractor {

    fun observeMedia(matchId: Long): Observable<MediaState>

    fun updateMedia(matchId: Long): Completable

    fun markMediaAsViewed(id: Long): Completable
}
