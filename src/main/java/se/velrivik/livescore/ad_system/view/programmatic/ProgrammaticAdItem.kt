/*
 * Declares an ad holder item that renders a native ad in a NativeAdView. Setters fill the image,
 * headline, body and call to action, paired show and hide methods toggle each part, and
 * setNativeProgrammaticAd binds the NativeAd.
 */
package se.velrivik.livescore.ad_system.view.programmatic

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

interface ProgrammaticAdItem : AdHolderItem {

    val view: NativeAdView
    /**
     * Nullable, so callers must cope with a layout that has no media view.
     */
    val mediaView: View?
    fun setImage(image: Drawable)
    fun setHeadlineText(text: String)
    fun setBodyText(text: String)
    fun setCallToActionText(text: String)
    fun setNativeProgrammaticAd(nativeAd: NativeAd)
    fun showImage()
    fun hideImage()
    fun showHeadline()
    fun hideHeadline()
    fun showBody()
    fun hideBody()
    fun showCallToAction()
    fun hideCallToAction()
    fun showMediaView()
    fun hideMediaView()
}
