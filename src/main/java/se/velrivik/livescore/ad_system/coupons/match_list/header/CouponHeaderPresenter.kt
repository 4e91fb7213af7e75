/*
 * Contract for binding coupon header data: a title, a logo, a button whose label depends on a
 * closing instant, an optional button color with a click action, and visibility.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.header

import android.view.View

import kotlinx.datetime.Instant

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider

interface CouponHeaderPresenter {
    fun setUpHeaderTitle(title: String?)

    fun setUpHeaderImage(
        imageLoader: ImageLoader,
        imageUrl: String?,
    )

    fun setUpHeaderButton(
        timeProvider: TimeProvider,
        closesAt: Instant,
        color: Int?,
        onClickListener: (View) -> Unit,
    )

    fun show()

    fun hide()
}
