/*
 * Click handler for the game button. It opens gameClickUrl through the UriHandler, then reports
 * the click to analytics with the coupon record and its matches. Tracking runs only after openUri
 * returns.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.ui.platform.UriHandler
import se.velrivik.livescore.ad_system.coupons.CouponMatches
import se.velrivik.livescore.ad_system.coupons.CouponRecord

internal class SvenskaSpelClickLambda(
    private val uriHandler: UriHandler,
    private val gameClickUrl: String,
    private val analytics: Analytics,
    private val couponRecord: CouponRecord,
    private val couponMatches: CouponMatches,
) : Function0<Unit> {
    override operator fun invoke() {
        uriHandler.openUri(gameClickUrl)
        analytics.trackSvenskaSpelButtonClick(couponRecord, couponMatches)
    }
}
