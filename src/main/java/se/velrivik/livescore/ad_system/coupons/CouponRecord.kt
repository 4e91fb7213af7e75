/*
 * Serializable coupon state that keeps the server-sent part apart from the user's local picks and
 * flags.
 */
package se.velrivik.livescore.ad_system.coupons

import kotlinx.serialization.Serializable
import se.velrivik.livescore.ad_system.coupons.model.Coupon

/**
 * A new record needs only its remote part: no picks, unsubmitted and notifications off.
 */
@Serializable
data class CouponRecord(
    val remote: Remote,
    val selectedPredictionIndexesByMatchId: Map<Long, Set<Int>> = mapOf(),
    val isSubmitted: Boolean = false,
    val areNotificationsEnabled: Boolean = false
) {

    /**
     * Only coupon and submitUrl are required; the other fields default to null.
     */
    @Serializable
    data class Remote(
        val coupon: Coupon,
        val calendarLegalText: String? = null,
        val legalImageUrl: String? = null,
        val operator: String? = null,
        val submitUrl: String,
        val gameIndex: Int? = null,
        val gameIconUrl: String? = null,
        val gameFooterImageUrl: String? = null,
        val gameClickUrl: String? = null
    )
}
