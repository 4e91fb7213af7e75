/*
 * Defines what a targeted-odds header row can do to its view binding: set the title, click handler
 * and logo drawable, and toggle logo and row visibility.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.header

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.databinding.ItemTargetedOddsHeaderBinding

internal interface TargetedOddsHeaderItem {
    val view: ItemTargetedOddsHeaderBinding

    fun setTitleText(text: String)

    fun setHideButtonClickListener(clickHandler: () -> Unit)

    fun setLogoImageDrawable(drawable: Drawable?)

    fun showLogoImage()

    fun hideLogoImage()

    fun makeVisible()

    fun makeGone()
}
