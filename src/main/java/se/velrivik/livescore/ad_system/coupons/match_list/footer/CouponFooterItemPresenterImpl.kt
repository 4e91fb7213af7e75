/*
 * Turns footer data into calls on a CouponFooterItem. The round-stop pair drives the header, the
 * legal URL and text drive the image and body text, and hide or show switch the whole footer. Each
 * setup call handles both the present and absent case of its part, so a reused row carries no
 * state over from its previous item.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.footer

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest

internal class CouponFooterItemPresenterImpl(
    private val couponFooter: CouponFooterItem,
) : CouponFooterItemPresenter {

    override fun setupRoundStop(pair: Pair<Long, Int>?) = with(couponFooter) {
        // A null pair only hides the header; its old text stays set but is not shown.
        if (pair == null) {
            hideFooterHeader()
        } else {
            showFooterHeader()
            val (timestamp, minutes) = pair
            // Format arguments follow pair order: for a pair (t, 15), R.string.d receives t first
            // and 15 second.
            setFooterHeaderText(view.context.resources.getString(R.string.d, timestamp, minutes))
        }
    }

    override fun setupLegal(
        imageLoader: ImageLoader,
        imageUrl: String?,
        text: String?,
    ) = with(couponFooter) {
        // Null and empty URLs both take this branch: cancelRequest is called for the image view
        // and the image is hidden.
        if (imageUrl.isNullOrEmpty()) {
            imageLoader.cancelRequest(footerImageView)
            hideFooterImage()
        } else {
            val request = ImageRequest.Builder()
                .from(imageUrl)
                .into(footerImageView)
                .forceLoading()
                .build()
            imageLoader.load(request)
            showFooterImage()
        }
        // Runs after either branch, so the text is set with or without a logo; null shows as
        // empty.
        setFooterText(text)
    }

    override fun hide() = couponFooter.makeGone()

    override fun show() = couponFooter.makeVisible()
}
