/*
 * Drives a CouponHeaderItem from ad data, holding no state besides the item and a fallback tint
 * color. Each setUp call writes straight through to the item, so the calls can be repeated to
 * rebind the same header to another ad.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.header

import android.graphics.drawable.Drawable
import org.threeten.bp.LocalDateTime
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.util.parseTintColor
import se.velrivik.livescore.time.TimeProvider

internal class CouponHeaderPresenterImpl(
    private val header: CouponHeaderItem,
    private val defaultTintColor: Int
) : CouponHeaderPresenter {

    override fun setUpHeaderButton(endTime: LocalDateTime, timeProvider: TimeProvider, couponAd: ForzaAd.CouponMatchListAd, onCreateCouponListener: (forzaAd: ForzaAd.CouponMatchListAd) -> Unit) {
        // Uses R.string.e only when endTime is strictly before the provider's current time, and
        // R.string.b otherwise. An endTime exactly equal to now therefore gets R.string.b.
        val text = header.view.context.getString(if(endTime.isBefore(timeProvider.nowDateTime())) R.string.e else R.string.b)
        with(header) {
            setCouponText(text)
            // The constructor's defaultTintColor is passed to parseTintColor together with the
            // ad's tintColor.
            setCouponTexColor(couponAd.tintColor.parseTintColor(defaultTintColor))
            // The lambda ignores the clicked View and passes the couponAd captured by this call to
            // the listener.
            setCouponTextClickListener { onCreateCouponListener(couponAd) }
        }
    }

    override fun setUpHeaderImage(drawable: Drawable?) {
        // A non-null drawable is set and then shown. Null only hides the logo, without clearing
        // the drawable set earlier.
        drawable?.let {
            with(header) {
                setLogoImageDrawable(it)
                showLogoImage()
            }
        } ?: header.hideLogoImage()
    }

    override fun setUpHeaderTitle(adName: String) {
        // An empty name clears any earlier title, so a recycled header never shows another ad's name.
        header.setTitleText(adName)
    }

    override fun hide() {
        header.makeGone()
    }

    override fun show() {
        header.makeVisible()
    }
}
