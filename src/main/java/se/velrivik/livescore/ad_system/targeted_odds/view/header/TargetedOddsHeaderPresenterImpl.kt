/*
 * Turns ad data into calls on a TargetedOddsHeaderItem: it decides when the logo is shown and ties
 * the hide handler to a specific ad, while the item does the view work.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.header

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.model.ForzaAd

internal class TargetedOddsHeaderPresenterImpl(
    private val targetedOddsHeaderItem: TargetedOddsHeaderItem,
    private val headerColor: Int,
) : TargetedOddsHeaderPresenter {

    /**
     * An empty name clears the title text.
     */
    override fun setUpHeaderTitle(adName: String) {
        if (adName.isNotEmpty()) {
            targetedOddsHeaderItem.setTitleText(adName)
        } else {
            targetedOddsHeaderItem.setTitleText("")
        }
    }

    override fun setUpHeaderHideButton(targetedOddsAd: ForzaAd.WebViewAd.TargetedOddsAd, onHideButtonClicksListener: (ForzaAd) -> Unit) {
        // The lambda captures targetedOddsAd, so a click reports the ad given at set-up time.
        targetedOddsHeaderItem.setHideButtonClickListener { onHideButtonClicksListener(targetedOddsAd) }
    }

    override fun setUpHeaderImage(drawable: Drawable?) {
        // A non-null drawable is set before the icon is shown; null only hides the icon and leaves
        // its earlier drawable in place.
        if (drawable != null) {
            targetedOddsHeaderItem.setLogoImageDrawable(drawable)
            targetedOddsHeaderItem.showLogoImage()
        } else {
            targetedOddsHeaderItem.hideLogoImage()
        }
    }

    override fun show() {
        targetedOddsHeaderItem.makeVisible()
    }

    override fun hide() {
        targetedOddsHeaderItem.makeGone()
    }

}
