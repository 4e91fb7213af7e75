/*
 * Declares the banner layout operations a presenter can call on its holder item.
 */
package se.velrivik.livescore.ad_system.view.banner

import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

interface BannerAdItem : AdHolderItem {
    fun setBannerHeight(height: Int)
    fun setTransparentBackground()
    fun wrapBannerContent()
}
