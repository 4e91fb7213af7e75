/*
 * Declares the presenter contract for coupon-analysis ads, adding ad setup with a click callback
 * to ad-holder presenting.
 */
package se.velrivik.livescore.ad_system.view.coupon_analysis

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter

internal interface CouponAnalysisAdPresenter : AdHolderPresenter {
    fun setUpAd(forzaAd: ForzaAd.CouponAnalysisAd, onClickListener: (ForzaAd.CouponAnalysisAd) -> Unit)
}
