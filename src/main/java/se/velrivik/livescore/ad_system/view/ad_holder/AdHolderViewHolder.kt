/*
 * Binds one ad of several kinds into a single AdHolder view and reuses the presenter for that kind
 * on repeated binds. Each bind method takes its cached presenter or creates a new one; on creation
 * every other presenter field is cleared first, so at most one field is non-null. Binding
 * configures the presenter with the injected click, hide and display callbacks and shows or hides
 * the header. Banner, image, video and programmatic binds call onDisplayListener immediately,
 * while web binds pass it into setUpAd.
 */
package se.velrivik.livescore.ad_system.view.ad_holder

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAdView

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.banner.AatInFeedBannerAdItemPresenter
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemImpl
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemPresenter
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemPresenterImpl
import se.velrivik.livescore.ad_system.view.image.ImageAdItemImpl
import se.velrivik.livescore.ad_system.view.image.ImageAdPresenter
import se.velrivik.livescore.ad_system.view.image.ImageAdPresenterImpl
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemImpl
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemPresenter
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemPresenterImpl
import se.velrivik.livescore.ad_system.view.video.VideoAdItemImpl
import se.velrivik.livescore.ad_system.view.video.VideoAdPresenter
import se.velrivik.livescore.ad_system.view.video.VideoAdPresenterImpl
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemImpl
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenter
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenterImpl
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

/**
 * The three lambdas are called with the ad being bound, so callers can tell which ad was hidden,
 * clicked or displayed.
 */
class AdHolderViewHolder(
        view: AdHolder,
        private val webClientFactory: WebClientFactory,
        private val buildInfo: BuildInfo,
        private val onHideButtonClicksListener: (forzaAd: ForzaAd) -> Unit,
        private val onClickListener: (ForzaAd) -> Unit,
        private val onDisplayListener: (forzaAd: ForzaAd) -> Unit,
        private val messageJsInterfaceFactory: MessageJsInterface.Factory,
        private val imageLoader: ImageLoader,
        private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : DelegateViewHolder(view) {

    /**
     * Shared by bindSearchWebAd and bindWebAd, so switching between those two reuses the same
     * AdWebView without calling destroyPresenters.
     */
    private var webAdPresenter: WebAdItemPresenter? = null
    private var bannerAdPresenter: BannerAdItemPresenter<ForzaAd.BannerAd>? = null
    private var aatBannerAdPresenter: BannerAdItemPresenter<ForzaAd.AatInFeedBanner>? = null
    private var videoAdPresenter: VideoAdPresenter? = null
    private var imageAdPresenter: ImageAdPresenter? = null
    private var programmaticAdPresenter: ProgrammaticAdItemPresenter? = null

    /**
     * The same view passed to the superclass, kept under its concrete AdHolder type so it can be
     * handed to the item implementations.
     */
    private val adHolder: AdHolder = view

    /**
     * Both banner presenters wrap the holder itself in a BannerAdItemImpl and inflate no layout,
     * unlike the image, video and programmatic kinds.
     */
    private fun createAatBannerAdPresenter(): AatInFeedBannerAdItemPresenter =
            AatInFeedBannerAdItemPresenter(
                    BannerAdItemImpl(adHolder)
            )

    private fun createBannerAdPresenter(): BannerAdItemPresenterImpl =
            BannerAdItemPresenterImpl(
                    BannerAdItemImpl(adHolder)
            )

    /**
     * The layout is inflated with adHolder as parent for layout params but with attachToRoot
     * false, so inflation alone does not add it to the holder.
     */
    private fun createImagePresenter(): ImageAdPresenter =
            ImageAdPresenterImpl(
                    ImageAdItemImpl(
                            adHolder,
                            LayoutInflater.from(itemView.context).inflate(R.layout.ad_item_image, adHolder, false)
                    )
            )

    /**
     * The cast throws ClassCastException unless the root of ad_item_programmatic is a
     * NativeAdView.
     */
    private fun createProgrammaticAdPresenter(): ProgrammaticAdItemPresenter =
            ProgrammaticAdItemPresenterImpl(
                    ProgrammaticAdItemImpl(
                            adHolder,
                            LayoutInflater.from(itemView.context).inflate(R.layout.ad_item_programmatic, adHolder, false) as NativeAdView
                    )
            )

    private fun createVideoAdPresenter(): VideoAdPresenter =
            VideoAdPresenterImpl(
                    VideoAdItemImpl(
                            adHolder,
                            LayoutInflater.from(itemView.context).inflate(R.layout.ad_item_video, adHolder, false)
                    )
            )

    /**
     * The web view is built from itemView's context, and the factories are passed through so the
     * web presenter can build its client, deep-link and JS interface objects.
     */
    private fun createWebAdPresenter(): WebAdItemPresenter =
            WebAdItemPresenterImpl(
                    WebAdItemImpl(
                            adHolder,
                            AdWebView(itemView.context, info = buildInfo)
                    ),
                    webClientFactory,
                    deepLinkActionsCallbackFactory,
                    messageJsInterfaceFactory
            )

    /**
     * Only the two banner presenters get destroy() before being dropped; the other four fields are
     * only set to null.
     */
    private fun destroyPresenters() {
        webAdPresenter = null
        videoAdPresenter = null
        imageAdPresenter = null
        programmaticAdPresenter = null
        aatBannerAdPresenter?.destroy()
        aatBannerAdPresenter = null
        bannerAdPresenter?.destroy()
        bannerAdPresenter = null
    }

    /**
     * Shared by both banner kinds; the generic T lets one helper serve
     * BannerAdItemPresenter<BannerAd> and <AatInFeedBanner>.
     */
    private fun <T : ForzaAd> initBannerAds(
            presenter: BannerAdItemPresenter<T>,
            ad: ForzaAd,
            showHeader: Boolean
    ) {
        // A hide click on a banner reports the ad and also destroys the presenter, but the field
        // still holds it, so a later bind to the same kind reuses that destroyed instance.
        presenter.setHideButtonClickListener {
            onHideButtonClicksListener(ad)
            presenter.destroy()
        }

        if (showHeader) presenter.showHeader() else presenter.hideHeader()
        // Display is reported as soon as binding finishes, not when the ad actually loads.
        onDisplayListener(ad)
    }

    private fun setAdHolder(
            presenter: AdHolderPresenter,
            ad: ForzaAd
    ) {
        // For non-banner kinds a hide click only forwards the ad and leaves the presenter alive.
        presenter.setHideButtonClickListener {
            onHideButtonClicksListener(ad)
        }
    }

    fun bindAatBanner(forzaAd: ForzaAd.AatInFeedBanner, showHeader: Boolean) {
        // The factory runs before destroyPresenters inside also, so the new presenter exists
        // before any old banner presenter is destroyed.
        val presenter = aatBannerAdPresenter ?: createAatBannerAdPresenter().also {
            destroyPresenters()
            aatBannerAdPresenter = it
        }
        presenter.setUpAd(forzaAd, onClickListener)
        initBannerAds(presenter, forzaAd, showHeader)
        // Only the AAT banner path applies layout params, and it does so after setUpAd and header
        // setup.
        presenter.setUpLayoutParams()
    }

    fun bindBannerAd(forzaAd: ForzaAd.BannerAd, showHeader: Boolean) {
        val presenter = bannerAdPresenter ?: createBannerAdPresenter().also {
            destroyPresenters()
            bannerAdPresenter = it
        }
        presenter.setUpAd(forzaAd, onClickListener)
        initBannerAds(presenter, forzaAd, showHeader)
    }

    fun bindImageAd(forzaAd: ForzaAd.ImageAd, showHeader: Boolean) {
        val presenter = imageAdPresenter ?: createImagePresenter().also {
            destroyPresenters()
            imageAdPresenter = it
        }
        presenter.setUpAd(forzaAd, onClickListener)
        setAdHolder(presenter, forzaAd)
        // Header text is set only when the header is shown; a hidden header keeps any text from an
        // earlier bind.
        if (showHeader) {
            presenter.setHeaderText(forzaAd.text)
            presenter.showHeader()
        } else {
            presenter.hideHeader()
        }
        onDisplayListener(forzaAd)
    }

    fun bindProgrammaticAd(forzaAd: ForzaAd.ProgrammaticAd, showHeader: Boolean) {
        val presenter = programmaticAdPresenter ?: createProgrammaticAdPresenter().also {
            destroyPresenters()
            programmaticAdPresenter = it
        }
        presenter.setUpAd(forzaAd, onClickListener)
        if (showHeader) presenter.showHeader() else presenter.hideHeader()
        setAdHolder(presenter, forzaAd)
        onDisplayListener(forzaAd)
    }

    /**
     * Search web ads always hide the header and call setUpAd with false as the third argument,
     * which bindWebAd passes as keepOpen.
     */
    fun bindSearchWebAd(forzaAd: ForzaAd.WebViewAd) {
        val presenter = webAdPresenter ?: createWebAdPresenter().also {
            destroyPresenters()
            webAdPresenter = it
        }
        // The display callback goes into setUpAd rather than being called here, so when it fires
        // is up to the web presenter.
        presenter.setUpAd(forzaAd, { onDisplayListener(forzaAd) }, false)
        presenter.hideHeader()
        presenter.setHideButtonClickListener { onHideButtonClicksListener(forzaAd) }
    }

    fun bindVideoAd(forzaAd: ForzaAd.VideoAd, showHeader: Boolean) {
        val presenter = videoAdPresenter ?: createVideoAdPresenter().also {
            destroyPresenters()
            videoAdPresenter = it
        }
        presenter.setUpAd(forzaAd, onClickListener)
        setAdHolder(presenter, forzaAd)
        if (showHeader) presenter.showHeader() else presenter.hideHeader()
        onDisplayListener(forzaAd)
    }

    /**
     * With the defaults, a call with only the ad hides the header and passes false for both
     * keepOpen and extraSetUpFlag.
     */
    fun bindWebAd(
            forzaAd: ForzaAd.WebViewAd.DefaultWebViewAd,
            showHeader: Boolean = false,
            keepOpen: Boolean = false,
            extraSetUpFlag: Boolean = false
    ) {
        val presenter = webAdPresenter ?: createWebAdPresenter().also {
            destroyPresenters()
            webAdPresenter = it
        }

        if (showHeader) {
            presenter.showHeader()
            presenter.setHeaderText(forzaAd.text)
            // imageUri is converted with toString, so a null imageUri would reach the loader as
            // the text "null".
            presenter.setHeaderIcon(imageLoader, forzaAd.imageUri.toString())
        } else {
            presenter.hideHeader()
        }

        // The header is configured before setUpAd here, the reverse of the order used by the
        // banner and image binds.
        presenter.setUpAd(forzaAd, { onDisplayListener(forzaAd) }, keepOpen, extraSetUpFlag)
        setAdHolder(presenter, forzaAd)
    }

    /**
     * Returns null unless the most recently created presenter was of this kind, because creating
     * any other kind clears this field.
     */
    fun getAatBannerAdItemPresenter() = aatBannerAdPresenter

    fun getBannerAdItemPresenter() = bannerAdPresenter
}
