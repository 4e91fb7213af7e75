package se.velrivik.livescore.ad_system.coupon.coupon_card

import org.threeten.bp.LocalDateTime

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.hoursAndMinutesUntil
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract
import se.velrivik.livescore.time.TimeProvider

class CouponInfoFactoryImpl(private val timeProvider: TimeProvider) : CouponInfoFactory {
	override fun getCouponInfo(time: LocalDateTime?,
							   state: CouponGameState?,
							   couponAd: ForzaAd.CouponAd,
							   date: String,
							   referrer: String,
							   locale: String): CouponInfoContract {
		
		// A countdown is computed only for a PRE game with a known start time; any other state, or
		// a null time, leaves hoursAndMinutesLeft null.
		val daysAndHours = if (state == CouponGameState.PRE && time != null) timeProvider.nowDateTime().hoursAndMinutesUntil(time) else null
		// The date is appended verbatim after "?date=" as the URL's only query parameter, so the
		// base coupon URL must not already carry a query string.
		return CouponInfo(
				adName = couponAd.adName,
				advertiserName = couponAd.advertiserName,
				tintColor = couponAd.tintColor,
				couponUrl = couponAd.couponUrl + "?date=" + date,
				referrer = referrer,
				locale = locale,
				couponGameState = state,
				hoursAndMinutesLeft = daysAndHours
		)
		
	}
}
