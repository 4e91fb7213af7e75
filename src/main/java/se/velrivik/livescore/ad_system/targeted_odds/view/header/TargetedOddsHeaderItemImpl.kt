/*
 * Implements the header row by writing straight to the binding's views: title text, frame click
 * listener, header icon drawable and visibility, and root visibility.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.header

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.databinding.ItemTargetedOddsHeaderBinding
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class TargetedOddsHeaderItemImpl(
    override val view: ItemTargetedOddsHeaderBinding,
) : TargetedOddsHeaderItem {

    override fun setTitleText(text: String) {
        view.title.text = text
    }

    /**
     * The handler goes on the whole frame rather than a separate button; Android keeps one click
     * listener per view, so each call replaces the earlier handler instead of adding another.
     */
    override fun setHideButtonClickListener(clickHandler: () -> Unit) {
        view.frame.setOnClickListener { clickHandler() }
    }

    override fun setLogoImageDrawable(drawable: Drawable?) {
        view.headerIcon.setImageDrawable(drawable)
    }

    override fun showLogoImage() {
        view.headerIcon.makeVisible()
    }

    override fun hideLogoImage() {
        view.headerIcon.makeGone()
    }

    override fun makeVisible() {
        view.root.makeVisible()
    }

    override fun makeGone() {
        view.root.makeGone()
    }

}
