/*
 * Serializable record of which coupons want notifications for a match; expiresAt defaults to the
 * moment the record is built.
 */
package se.velrivik.livescore.ad_system.coupons

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CouponNotificationRecord(
    val matchId: Long,
    val couponIds: Set<String> = setOf(),
    val expiresAt: Instant = Clock.System.now(),
)
