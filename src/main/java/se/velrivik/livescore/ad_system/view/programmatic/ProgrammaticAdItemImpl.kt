/*
 * Wraps a Google native ad view so that its headline, body, call-to-action, image and media child
 * views are registered as the ad's asset views and can each be filled, shown or hidden. Header,
 * header icon, hide button, show/hide ad and content-view operations are forwarded to an
 * AdHolderItemImpl built from the same holder. The init block registers every asset view before
 * any ad is attached, and a caller fills and toggles the assets before calling
 * setNativeProgrammaticAd.
 */
package se.velrivik.livescore.ad_system.view.programmatic

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import logging.Logger

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class ProgrammaticAdItemImpl(
    adHolder: AdHolder,
    override val view: NativeAdView
) : ProgrammaticAdItem, AdHolderItem {

    /**
     * Target of every AdHolderItem member below, so holder state lives in one place and this class
     * only adds the ad-specific views.
     */
    private val adHolderItem = AdHolderItemImpl(adHolder)

    /**
     * These four lookups are typed non-null, so a layout missing any of these ids fails when the
     * item is constructed.
     */
    private val headlineView: TextView = view.findViewById(R.id.ad_headline)
    private val callToActionView: TextView = view.findViewById(R.id.ad_call_to_action)
    private val imageView: ImageView = view.findViewById(R.id.ad_image)
    private val bodyView: TextView = view.findViewById(R.id.ad_body)
    /**
     * Nullable, so layouts may omit the media view; showMediaView and hideMediaView then do
     * nothing, and the presenter falls back to the image.
     */
    override val mediaView: MediaView? = view.findViewById(R.id.ad_media)

    init {
        // The advertiser asset is the holder's header text view, not a view inside this layout, so
        // the advertiser name appears in the holder header.
        view.setAdvertiserView(adHolder.headerText)
        view.setHeadlineView(headlineView)
        view.setCallToActionView(callToActionView)
        view.setImageView(imageView)
        view.setBodyView(bodyView)
        view.setMediaView(mediaView)
    }

    override fun hideBody() {
        bodyView.makeGone()
    }

    override fun hideCallToAction() {
        callToActionView.makeGone()
    }

    override fun hideHeadline() {
        headlineView.makeGone()
    }

    override fun hideImage() {
        imageView.makeGone()
    }

    override fun hideMediaView() {
        mediaView?.makeGone()
    }

    override fun setBodyText(text: String) {
        bodyView.text = text
    }

    override fun setCallToActionText(text: String) {
        callToActionView.text = text
    }

    override fun setHeadlineText(text: String) {
        headlineView.text = text
    }

    override fun setImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun setNativeProgrammaticAd(ad: NativeAd) {
        try {
            // Attaches the ad to the view that already has its asset views registered in init; the
            // text and visibility set earlier stay as they are.
            view.setNativeAd(ad)
            Logger.debug("setNativeProgrammaticAd OK")
        } catch (e: Exception) {
            // A failure is only logged; the caller still adds and shows the view.
            Logger.e(e, "setNativeProgrammaticAd failed")
        }
    }

    override fun showBody() {
        bodyView.makeVisible()
    }

    override fun showCallToAction() {
        callToActionView.makeVisible()
    }

    override fun showHeadline() {
        headlineView.makeVisible()
    }

    override fun showImage() {
        imageView.makeVisible()
    }

    override fun showMediaView() {
        mediaView?.makeVisible()
    }

    /**
     * The view parameter shadows the NativeAdView property; only the parameter is passed on.
     */
    override fun addContentView(tag: String, view: View, width: Int?, height: Int?) {
        adHolderItem.addContentView(tag, view, width, height)
    }

    override val adHolder: AdHolder
        get() = adHolderItem.adHolder

    override val headerIconView: ImageView
        get() = adHolderItem.headerIconView

    override fun hideAd() {
        adHolderItem.hideAd()
    }

    override fun hideHeader() {
        adHolderItem.hideHeader()
    }

    override fun hideHeaderIcon() {
        adHolderItem.hideHeaderIcon()
    }

    override fun setHeaderIconDrawable(drawable: Drawable?) {
        adHolderItem.setHeaderIconDrawable(drawable)
    }

    override fun setHeaderText(text: String) {
        adHolderItem.setHeaderText(text)
    }

    override fun setHideButtonClickListener(listener: () -> Unit) {
        adHolderItem.setHideButtonClickListener(listener)
    }

    override fun showAd() {
        adHolderItem.showAd()
    }

    override fun showHeader() {
        adHolderItem.showHeader()
    }

    override fun showHeaderIcon() {
        adHolderItem.showHeaderIcon()
    }
}
