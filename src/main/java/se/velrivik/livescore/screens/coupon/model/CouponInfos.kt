package se.velrivik.livescore.screens.coupon.model

import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract

/**
 * What the coupon web page is given (as JSON) and the coupon screen's intent carries. As a
 * CouponInfoContract it is the coupon that the coupon page's fragment reads: the url, the coupon's
 * name and the source (the match-list day's referrer) under the contract's names; the game state
 * and time left travel in the screen's subtitle instead.
 */
data class CouponInfo(
    val couponName: String,
    override val advertiserName: String,
    override val tintColor: String,
    val url: String?,
    val source: String,
    override val locale: String
) : CouponInfoContract {
    override val couponUrl: String? get() = url
    override val adName: String get() = couponName
    override val referrer: String get() = source
    override val couponGameState: CouponGameState? get() = null
    override val hoursAndMinutesLeft: Pair<Long, Long>? get() = null
}
