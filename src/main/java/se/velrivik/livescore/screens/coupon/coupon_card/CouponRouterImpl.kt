package se.velrivik.livescore.screens.coupon.coupon_card

import android.app.Activity

import java.util.Locale

import se.velrivik.livescore.activities.matchlist.MatchListDay
import se.velrivik.livescore.ad_system.coupon.coupon_card.CouponInfoFactory
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.screens.coupon_details.CouponActivity
import se.velrivik.livescore.utils.locale.formattedString

/**
 * The same date and day offset are passed into every coupon opened through this router.
 */
class CouponRouterImpl(
    private val activity: Activity,
    private val matchListDayOffset: Int,
    private val customLocaleString: String?,
    private val couponInfoFactory: CouponInfoFactory,
    private val date: String
) : CouponRouter {
    override fun startFullScreen(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen) {
        // The locale argument uses the device's default locale, formatted by utils/locale, whenever
        // no custom locale string was given.
        val couponInfo = couponInfoFactory.getCouponInfo(
            state.couponEndTime,
            state.gameState,
            state.couponAd,
            date,
            // Unknown offsets fall back to the UNDEFINED day's referrer
            MatchListDay.fromOffsetDay(matchListDayOffset)?.referrer ?: MatchListDay.UNDEFINED.referrer,
            customLocaleString ?: Locale.getDefault().formattedString()
        )
        // The built coupon info travels in the intent, so CouponActivity opens with it on top of
        // the given activity.
        activity.startActivity(CouponActivity.intent(activity, couponInfo))
    }
}
