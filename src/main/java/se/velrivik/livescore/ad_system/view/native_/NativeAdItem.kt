/*
 * Contract for the view side of a native ad: one text, one optional image and a click listener on
 * its root view, plus the holder item members it restates from AdHolderItem, such as adding tagged
 * content views and showing or hiding the ad and header.
 */
package se.velrivik.livescore.ad_system.view.native_

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

interface NativeAdItem : AdHolderItem {

    val view: View

    fun setUpText(text: String)

    fun setUpImage(drawable: Drawable?)

    fun setOnClickListener(listener: () -> Unit)

    override fun addContentView(tag: String, view: View, width: Int?, height: Int?)

    override val adHolder: AdHolder

    override val headerIconView: ImageView

    override fun hideAd()

    override fun hideHeader()

    override fun hideHeaderIcon()

    override fun showAd()

    override fun showHeader()

    override fun showHeaderIcon()
}
