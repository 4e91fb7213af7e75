/*
 * Converts subscriptions field by field between the domain model and the database entity,
 * unwrapping the product id to its raw id and rebuilding it with SubscriptionId.fromId.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription

internal fun se.velrivik.livescore.domain.Subscription.fromDomain() = Subscription(
        productId = this.productId.id,
        status = this.status,
        endDate = this.endDate,
        updatedAt = this.updatedAt
)

internal fun Subscription.toDomain() = se.velrivik.livescore.domain.Subscription(
        productId = SubscriptionId.fromId(this.productId),
        status = this.status,
        endDate = this.endDate,
        updatedAt = this.updatedAt
)


/**
 * Maps each entity in order, so an empty list gives an empty list.
 */
internal fun List<Subscription>.toDomain() = map { it.toDomain() }
