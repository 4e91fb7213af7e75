/*
 * Fills a ProgrammaticAdItem from the native ad inside a ProgrammaticAd and then shows it.
 * Holder-level calls such as setHeaderText and hideAd go through AdHolderPresenterDelegate
 * wrapping the same item. Each text asset is either set and shown or hidden, and video is
 * preferred over image. After that the ad is bound to the view, the view is added to the holder,
 * clicks are wired and the ad is shown.
 */
package se.velrivik.livescore.ad_system.view.programmatic

import com.google.android.gms.ads.nativead.NativeAd

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

internal class ProgrammaticAdItemPresenterImpl(private val programmaticAdItem: ProgrammaticAdItem) :
    ProgrammaticAdItemPresenter, AdHolderPresenter by AdHolderPresenterDelegate(programmaticAdItem) {

    /**
     * Holds the most recent native ad, including null when the last ad had none.
     */
    var programmaticAd: NativeAd? = null

    override fun setUpAd(forzaAd: ForzaAd.ProgrammaticAd, onClickListener: (ForzaAd) -> Unit) {
        val gamAd = forzaAd.gamAd
        programmaticAd = gamAd
        // Without a native ad nothing is filled or shown, so the item keeps its previous state.
        if (gamAd == null) return

        // A null advertiser leaves the header text as it was.
        gamAd.advertiser?.let { setHeaderText(it) }

        with(programmaticAdItem) {
            val headline = gamAd.headline
            if (headline != null) {
                setHeadlineText(headline)
                showHeadline()
            } else {
                hideHeadline()
            }

            val body = gamAd.body
            if (body != null) {
                setBodyText(body)
                showBody()
            } else {
                hideBody()
            }

            val callToAction = gamAd.callToAction
            if (callToAction != null) {
                setCallToActionText(callToAction)
                showCallToAction()
            } else {
                hideCallToAction()
            }

            /**
             * If video (media) content present, display the media view, otherwise hide
             */
            val videoController = gamAd.mediaContent?.videoController
            val hasMediaView = mediaView != null
            // Video needs both video content and a media view in the layout; a video ad in a
            // layout without ad_media falls through to the image branch.
            if (videoController != null && videoController.hasVideoContent() && hasMediaView) {
                hideImage()
                showMediaView()

            /**
             * If we have images, show first or hide if any issues with the content
             */
            } else {
                // With no images, neither the image nor the media view changes visibility.
                gamAd.images.firstOrNull()?.let { image ->
                    hideMediaView()
                    image.drawable?.let { drawable ->
                        setImage(drawable)
                        showImage()
                    } ?: hideImage()
                }
            }

            // Called only after all assets are filled and toggled.
            setNativeProgrammaticAd(gamAd)
            // The view here is the item's NativeAdView, since the with block makes the item the
            // receiver.
            addContentView("programmatic_ad", view)

            /**
             * Forward clicks on the ad holder to the listener
             */
            adHolder.setOnClickListener { onClickListener(forzaAd) }
            // Shown last, once content, binding and click handling are in place.
            showAd()
        }
    }
}
