/*
 * Declares the view operations for one TV channel entry, where the logo, the name, the link icon
 * and the whole entry are each shown or hidden separately.
 */
package se.velrivik.livescore.utils.uikit.tv_channel

import android.widget.ImageView
import androidx.annotation.DrawableRes

interface TvChannelItem {
    val logo: ImageView

    fun hide()
    fun hideLinkIcon()
    fun hideLogo()
    fun hideName()

    fun setClickableBackground(@DrawableRes resId: Int)
    fun setEndMargin(marginInDp: Int)
    fun setName(text: String)
    fun setOnClickListener(listener: () -> Unit)
    fun setStartMargin(marginInDp: Int)

    fun show()
    fun showLinkIcon()
    fun showLogo()
    fun showName()
}
