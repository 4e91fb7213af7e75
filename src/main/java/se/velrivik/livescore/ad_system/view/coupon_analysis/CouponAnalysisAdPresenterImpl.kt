/*
 * Fills a coupon-analysis item from an ad model and then shows it. The other ad-holder presenter
 * calls are delegated to AdHolderPresenterDelegate, which wraps the same item.
 */
package se.velrivik.livescore.ad_system.view.coupon_analysis

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

internal class CouponAnalysisAdPresenterImpl(
    private val couponAnalysisAdItem: CouponAnalysisAdItem
): CouponAnalysisAdPresenter, AdHolderPresenter by AdHolderPresenterDelegate(couponAnalysisAdItem) {

    override fun setUpAd(forzaAd: ForzaAd.CouponAnalysisAd, onClickListener: (ForzaAd.CouponAnalysisAd) -> Unit) {
        couponAnalysisAdItem.run {
            setTitle(forzaAd.title)
            setText(forzaAd.content)
            setHeaderImage(forzaAd.headerImage)
            setFooterImage(forzaAd.footerImage)
            setWriterName(forzaAd.writerName)
            // The misc field is shown as the writer's title.
            setWriterTitle(forzaAd.misc)
            // The callback receives the same ad object, so a click handler knows which ad was
            // tapped.
            setOnClickListener { onClickListener(forzaAd) }
            addContentView("coupon_analysis", view)
            showAd()
        }
    }
}
