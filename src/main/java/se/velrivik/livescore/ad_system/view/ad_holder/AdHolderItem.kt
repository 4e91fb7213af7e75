/*
 * Declares what an ad host exposes and controls: its AdHolder, the header icon view, the header
 * text and icon, showing and hiding the ad, the hide-button action and adding keyed content views.
 */
package se.velrivik.livescore.ad_system.view.ad_holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * Hosts an ad in an AdHolder.
 */
interface AdHolderItem {
    val adHolder: AdHolder
    val headerIconView: ImageView

    fun setHideButtonClickListener(onClickListener: () -> Unit)
    fun setHeaderIconDrawable(drawable: Drawable?)
    fun setHeaderText(text: String)
    fun showAd()
    fun hideAd()
    fun showHeader()
    fun hideHeader()
    fun showHeaderIcon()
    fun hideHeaderIcon()
    fun addContentView(key: String, adView: View, height: Int? = null, width: Int? = null)
}
