/*
 * Declares the mute operations: a global mute with a duration, read once or as a stream, plus
 * per-match mute toggling, with trackingContext passed along on every change.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.MuteDuration

interface MuteInteractor {
    fun areAllNotificationsMuted(): Boolean

    fun getGlobalMuteDuration(): MuteDuration

    fun muteAllNotifications(muteDuration: MuteDuration, trackingContext: String)

    fun observeGlobalMuteDuration(): Observable<MuteDuration>

    /** trackingContext (String) is used for analytics */
    fun toggleMuteMatch(matchId: Long, trackingContext: String): Completable

    fun unmuteAllNotifications(trackingContext: String)
}
