/*
 * Serializable data record for a coupon with its expert, matches, deadline, share counts and
 * status. Properties with defaults may be missing when decoding, while couponId, deadlineAt,
 * expert, id, isSoldOut and status are required.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ExpertCoupon(
    val analysisExpectedOn: CalendarId? = null,
    val availableShares: Int? = null,
    val combinationMultiplier: Int = 1,
    val couponId: Long,
    val deadlineAt: Instant2,
    val description: String? = null,
    val expert: Expert,
    val id: Long,
    val isSoldOut: Boolean,
    val matches: List<Match> = emptyList(),
    val maxSharesPerUser: Int? = null,
    val name: String? = null,
    val partnerCouponUrl: String? = null,
    val sharePrice: Int? = null,
    val status: PurchaseCouponStatus,
    val submittedShares: Int? = null,
)
