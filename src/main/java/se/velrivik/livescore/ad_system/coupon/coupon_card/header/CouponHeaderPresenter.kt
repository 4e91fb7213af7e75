/*
 * Declares presenter operations for the coupon header. They configure the coupon button by
 * comparing an end time against a TimeProvider, set a logo drawable, use the ad name as the title,
 * and toggle visibility.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.header

import android.graphics.drawable.Drawable
import org.threeten.bp.LocalDateTime
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.time.TimeProvider

interface CouponHeaderPresenter {

    fun setUpHeaderButton(endTime: LocalDateTime, timeProvider: TimeProvider, couponAd: ForzaAd.CouponMatchListAd, onCreateCouponListener: (forzaAd: ForzaAd.CouponMatchListAd) -> Unit)

    fun setUpHeaderImage(drawable: Drawable?)

    fun setUpHeaderTitle(adName: String)

    fun hide()

    fun show()
}
