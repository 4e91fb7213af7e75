/*
 * Defines the push backend operations, each tied to the device's FCM token. The subscription
 * service feeds reset with already filtered active subscriptions and reads pulse as a success
 * flag.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.notifications.ResetReason

interface PushSystemInteractor {

    fun addSubscriptions(fcmToken: String, subscriptions: List<NotificationSubscription>): Completable

    fun pulse(fcmToken: String): Observable<Boolean>

    fun removeSubscriptions(fcmToken: String, subscriptions: List<NotificationSubscription>): Completable

    /**
     * previousFcmToken is nullable, so a reset can be sent without any earlier token.
     */
    fun reset(
        fcmToken: String,
        previousFcmToken: String?,
        reason: ResetReason,
        subscriptions: List<NotificationSubscription>,
    ): Completable
}
