/*
 * Contract for binding coupon footer data to a footer row: a round-stop header, a legal logo with
 * text, and visibility.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.footer

import se.velrivik.livescore.image_loader.ImageLoader

interface CouponFooterItemPresenter {

    fun setupRoundStop(pair: Pair<Long, Int>?)

    fun setupLegal(
        imageLoader: ImageLoader,
        imageUrl: String?,
        text: String?,
    )

    fun hide()

    fun show()
}
