/*
 * Adjusts the ad holder that shows a banner: it sets a fixed height, clears the background and
 * narrows the root to its content, centred horizontally. The adHolder and the rest of AdHolderItem
 * come by delegation to an AdHolderItemImpl built from the same holder.
 */
package se.velrivik.livescore.ad_system.view.banner

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl

class BannerAdItemImpl(adHolder: AdHolder) : BannerAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {

    override fun setBannerHeight(height: Int) {
        adHolder.layoutParams.height = height
    }

    override fun setTransparentBackground() {
        adHolder.setAdBackgroundColor(Color.TRANSPARENT)
    }

    override fun wrapBannerContent() {
        val root = adHolder.root
        // The change is deferred to just before the next draw. The cast requires the root's layout
        // params to be FrameLayout.LayoutParams; any other type throws ClassCastException.
        root.doOnPreDraw { view ->
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                width = WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }
}
