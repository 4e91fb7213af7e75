/*
 * One coupon row: its selections, optional outcome, match id and index.
 */
package se.velrivik.livescore.domain.ads

data class CouponRow(
    val rowSelections: List<CouponRowSelection>,
    val outcome: String?,
    val matchId: Long,
    val index: Int
)
