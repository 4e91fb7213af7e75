/*
 * Serializable description of a coupon ad: its URL, game state, tint, advertiser, ad name,
 * referrer and locale.
 */
package se.velrivik.livescore.domain.ads

import java.io.Serializable

interface CouponInfoContract: Serializable {
    val couponUrl: String?
    val couponGameState: CouponGameState?
    val tintColor: String?
    val advertiserName: String
    val adName: String
    val referrer: String
    val locale: String
    val hoursAndMinutesLeft: Pair<Long, Long>?
}
