/*
 * Adapts an AdHolder to the AdHolderItem interface by forwarding each call to it. Content views,
 * ad and header visibility, header text and the hide-button listener go to AdHolder methods. Icon
 * visibility and drawable are set directly on its headerIcon ImageView.
 */
package se.velrivik.livescore.ad_system.view.ad_holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class AdHolderItemImpl(
        override val adHolder: AdHolder
) : AdHolderItem {

    /**
     * Width and height pass through unchanged, including null, and the tag goes to AdHolder along
     * with the view.
     */
    override fun addContentView(tag: String, view: View, width: Int?, height: Int?) {
        adHolder.addAdView(tag, view, width, height)
    }

    /**
     * Returns the holder's own headerIcon each time, so image loads and cancels target the same
     * view.
     */
    override val headerIconView: ImageView
        get() = adHolder.headerIcon

    override fun hideAd() {
        adHolder.hide()
    }

    override fun hideHeader() {
        adHolder.hideHeader()
    }

    override fun hideHeaderIcon() {
        adHolder.headerIcon.makeGone()
    }

    override fun setHeaderIconDrawable(drawable: Drawable?) {
        adHolder.headerIcon.setImageDrawable(drawable)
    }

    override fun setHeaderText(text: String) {
        adHolder.headerText.text = text
    }

    override fun setHideButtonClickListener(listener: () -> Unit) {
        adHolder.setHideButtonClickListener(listener)
    }

    override fun showAd() {
        adHolder.show()
    }

    override fun showHeader() {
        adHolder.showHeader()
    }

    override fun showHeaderIcon() {
        adHolder.headerIcon.makeVisible()
    }
}
