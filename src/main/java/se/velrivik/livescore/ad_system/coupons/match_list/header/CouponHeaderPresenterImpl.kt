/*
 * Turns header data into calls on a CouponHeaderItem. The title and logo are applied as given, the
 * button label is chosen by comparing the current system clock with closesAt, and the button color
 * falls back to a default supplied at construction.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.header

import android.view.View

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.time.TimeProvider

internal class CouponHeaderPresenterImpl(
    private val couponHeader: CouponHeaderItem,
    private val defaultTextColor: Int,
) : CouponHeaderPresenter {

    override fun setUpHeaderTitle(title: String?) = couponHeader.setTitleText(title)

    override fun setUpHeaderImage(
        imageLoader: ImageLoader,
        imageUrl: String?,
    ) = with(couponHeader) {
        // Null and empty URLs both take this branch: cancelRequest is called for the logo view and
        // the logo is hidden; otherwise a load is started and the logo shown.
        if (imageUrl.isNullOrEmpty()) {
            imageLoader.cancelRequest(logoImageView)
            hideLogoImage()
        } else {
            val request = ImageRequest.Builder()
                .from(imageUrl)
                .into(logoImageView)
                .forceLoading()
                .build()
            imageLoader.load(request)
            showLogoImage()
        }
    }

    override fun setUpHeaderButton(
        timeProvider: TimeProvider,
        closesAt: Instant,
        color: Int?,
        onClickListener: (View) -> Unit,
    ) {
        // Strictly earlier picks R.string.b, at or after closesAt picks R.string.e; with closesAt
        // 30 seconds ahead, b is used. The label is chosen only when this runs, so it stays
        // unchanged until the next bind.
        val textResId = if (Clock.System.now() < closesAt) {
            R.string.b
        } else {
            R.string.e
        }
        couponHeader.setCouponText(couponHeader.view.context.getString(textResId))
        // A null color uses defaultTextColor, so a reused row never keeps an earlier item's color.
        couponHeader.setCouponTexColor(color ?: defaultTextColor)
        couponHeader.setCouponTextClickListener(onClickListener)
    }

    override fun show() = couponHeader.makeVisible()

    override fun hide() = couponHeader.makeGone()
}
