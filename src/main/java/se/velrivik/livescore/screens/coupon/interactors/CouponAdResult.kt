/*
 * Lists the three outcomes of an ad lookup: an ad is found, there is no ad, or the lookup failed.
 */
package se.velrivik.livescore.screens.coupon.interactors

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class CouponAdResult {
    data class AdAvailable(val ad: ForzaAd.CouponAd) : CouponAdResult()
    object NoAd : CouponAdResult()
    object Error : CouponAdResult()
}
