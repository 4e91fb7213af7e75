/*
 * Registers, removes, pulses and resets push-notification subscriptions for an FCM token through
 * the multiball service, mapping domain subscriptions to API entities with fromDomainV2. Every
 * call runs its request on the io scheduler and delivers results on the commonPool scheduler. Only
 * add and remove wrap the call in the injected retry strategy. The class keeps no mutable state,
 * so calls need no particular order.
 */
package se.velrivik.livescore.notifications

import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscriptionReset
import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscriptionsV2
import se.velrivik.livescore.multiball.api.model.entities.Pulse
import se.velrivik.livescore.multiball.api.model.mappers.fromDomain
import se.velrivik.livescore.multiball.api.model.mappers.fromDomainV2
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.rx.completable.CompletableRetryStrategy
import se.velrivik.livescore.utils.rx.completable.retryWithStrategy

class PushSystemInteractorImpl(
    private val schedulers: SchedulersFactory,
    private val multiballService: MultiballService,
    private val retryStrategy: CompletableRetryStrategy
) : PushSystemInteractor {

    /**
     * The retry sits upstream of subscribeOn, so each retry resubscribes to the service call,
     * which again runs on the io scheduler; an empty list is still sent as a request.
     */
    override fun addSubscriptions(
        fcmToken: String,
        subscriptions: List<NotificationSubscription>
    ) = multiballService.addNotificationSubscriptions(
        NotificationSubscriptionsV2(
            fcmToken,
            subscriptions.map { it.fromDomainV2() }
        )
    )
        .retryWithStrategy(retryStrategy)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())

    /**
     * The map follows observeOn, so it runs on the commonPool scheduler; a missing reset flag in
     * the response counts as false, so the result is true only when the backend explicitly reports
     * a reset.
     */
    override fun pulse(fcmToken: String) =
        multiballService.pulseNotificationSubscriptions(Pulse(fcmToken))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { it.reset ?: false }

    /**
     * Mirrors addSubscriptions with the delete endpoint, using the same request shape and the same
     * retry strategy.
     */
    override fun removeSubscriptions(
        fcmToken: String,
        subscriptions: List<NotificationSubscription>
    ) =
        multiballService.deleteNotificationSubscriptions(
            NotificationSubscriptionsV2(
                fcmToken,
                subscriptions.map { it.fromDomainV2() }
            )
        )
            .retryWithStrategy(retryStrategy)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    /**
     * Unlike add and remove, this call has no retry, so a failure reaches the subscriber directly;
     * previousDeviceToken may be null and is passed through unchanged, while reason is mapped with
     * fromDomain.
     */
    override fun reset(
        fcmToken: String,
        previousDeviceToken: String?,
        reason: ResetReason,
        subscriptions: List<NotificationSubscription>
    ) =
        multiballService.resetNotificationSubscriptions(
            NotificationSubscriptionReset(
                fcmToken,
                previousDeviceToken,
                reason.fromDomain(),
                subscriptions.map { it.fromDomainV2() }
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
}
