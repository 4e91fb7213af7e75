/*
 * Builds the app's Subscription from server subscription data. The first active entry gives a
 * Subscribed state with its product type and expiry date. Otherwise the state is NotSubscribed
 * with no expiry. Both results carry the caller's updatedAt.
 */
package se.velrivik.livescore.subscriptions.mappers

import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.subscription.api.model.entities.SubscriptionData
import se.velrivik.livescore.utils.android.DateUtil
import java.util.Date

internal fun List<SubscriptionId>.toIdList(): List<String> = map { it.id }

internal fun List<SubscriptionData>?.toSubscription(updatedAt: Date): Subscription {
    // A null list, an empty list and a list with no active entry all fall through to the
    // NotSubscribed result below.
    this
        ?.firstOrNull { subscription -> subscription.active }
        ?.let { subscription ->
            return Subscription(
                SubscriptionType.parse(SubscriptionId.fromId(subscription.productId).id),
                SubscriptionStatus.Subscribed,
                DateUtil.toDate(subscription.expiresAt),
                updatedAt
            )
        }
    return Subscription(SubscriptionType.parse(SubscriptionId.NO_SUBSCRIPTION.id), SubscriptionStatus.NotSubscribed, null, updatedAt)
}
