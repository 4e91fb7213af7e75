/*
 * Declares how coupon card info is built from a game's start time and state, the coupon ad, and
 * the date, referrer and locale strings.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card

import org.threeten.bp.LocalDateTime

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract

interface CouponInfoFactory {
	fun getCouponInfo(
			time: LocalDateTime?,
			state: CouponGameState?,
			couponAd: ForzaAd.CouponAd,
			date: String,
			referrer: String,
			locale: String
	): CouponInfoContract
}
