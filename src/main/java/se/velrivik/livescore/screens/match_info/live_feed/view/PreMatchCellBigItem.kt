/*
 * The operations a big pre-match cell offers its callers. These cover showing and hiding the cell,
 * click listeners, a secondary icon, text and sub text, a container for a custom view, and setting
 * or animating its height.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.graphics.drawable.Drawable
import android.view.View

interface PreMatchCellBigItem {
    fun show()
    fun hide()
    fun setOnClickListener(listener: View.OnClickListener)
    fun setSecondaryIconClickListener(listener: View.OnClickListener)
    fun setSecondaryIcon(drawable: Drawable?)
    fun setSecondaryIconColor(color: Int)
    fun setText(text: String?)
    fun setSubText(subText: String?)
    fun showSecondaryIcon()
    fun showHeaderDivider()
    fun hideDefaultContent()
    fun resetCustomViewContainer()
    fun showCustomView()
    fun addCustomView(view: View)
    fun setTag(tag: String)
    fun animatePxHeight(height: Int)
    fun setHeight(height: Int)
    val measuredHeight: Int
}
