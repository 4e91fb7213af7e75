/*
 * Builds the intent that opens CouponActivity for a fullscreen coupon and starts it from the given
 * activity. The subtitle depends on the game state. The coupon details are packed into a
 * CouponInfo extra, with the URL passed through urlBuilder and the referrer taken from the match
 * list day offset.
 */
package se.velrivik.livescore.screens.coupon.view

import android.app.Activity
import android.content.Intent
import java.util.Locale
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.matchlist.MatchListDay
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.screens.coupon.model.CouponInfo
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.utils.android.DateUtil
import se.velrivik.livescore.utils.locale.formattedString

class CouponRouterImpl(private val activity: Activity,
                       private val matchListDayOffset: Int,
                       private val customLocaleString: String?,
                       private val urlBuilder: (String) -> String) : CouponRouter {

    override fun startFullScreen(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen) {
        val intent = Intent(activity, CouponActivity::class.java)
        with(state) {
            intent.putExtra(
                "intent_extra_subtitle",
                when (gameState) {
                    // Before the round, the time left until couponEndTime is split into hours and
                    // minutes, which fill the round-stop string from the pair's first and second
                    // values.
                    CouponGameState.PRE -> DateUtil.hoursAndMinsLeft(couponEndTime).let {
                        activity.resources.getString(R.string.round_stop_x_h_x_min, it.first, it.second)
                    }
                    // After the round the subtitle extra is still put, but it holds null.
                    CouponGameState.POST -> null
                    CouponGameState.LIVE -> activity.resources.getString(R.string.live).uppercase()
                }
            )
            intent.putExtra(
                "intent_extra_coupon_info",
                CouponInfo(
                    couponName = couponAd.adName,
                    advertiserName = couponAd.advertiserName,
                    tintColor = couponAd.tintColor,
                    url = couponAd.couponUrl.let(urlBuilder),
                    source = MatchListDay.fromOffsetDay(matchListDayOffset)?.referrer ?: MatchListDay.UNDEFINED.referrer,
                    locale = customLocaleString ?: Locale.getDefault().formattedString()
                )
            )
        }
        activity.startActivity(intent)
    }
}
