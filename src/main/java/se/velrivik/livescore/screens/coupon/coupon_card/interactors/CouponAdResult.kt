/*
 * Lists the three outcomes of an ad lookup: an ad that carries a coupon, no ad, or an error.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class CouponAdResult {
  data class AdAvailable(val ad: ForzaAd.CouponAd): CouponAdResult()
  object NoAd: CouponAdResult()
  object Error: CouponAdResult()
}
