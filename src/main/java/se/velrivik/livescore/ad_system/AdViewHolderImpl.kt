/*
 * Shows at most one kind of ad at a time inside an AdHolder, keeping one lazily created presenter
 * per ad type. consumeAd routes each AdResult to a bind method. That method reuses the presenter
 * for that type, or on a type change drops the others before storing a new one. Anything other
 * than a handled success hides and drops every presenter. Each bound ad is reported through
 * adDisplays and the tracker, image and native clicks go out through adClicks, and banner
 * presenters also follow the host lifecycle for pause and destroy.
 */
package se.velrivik.livescore.ad_system

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAdView
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.banner.AatBannerAdItemPresenter
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemImpl
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemPresenter
import se.velrivik.livescore.ad_system.view.banner.BannerAdItemPresenterImpl
import se.velrivik.livescore.ad_system.view.image.ImageAdItemImpl
import se.velrivik.livescore.ad_system.view.image.ImageAdPresenter
import se.velrivik.livescore.ad_system.view.image.ImageAdPresenterImpl
import se.velrivik.livescore.ad_system.view.native_.NativeAdItemImpl
import se.velrivik.livescore.ad_system.view.native_.NativeAdPresenter
import se.velrivik.livescore.ad_system.view.native_.NativeAdPresenterImpl
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemImpl
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemPresenter
import se.velrivik.livescore.ad_system.view.programmatic.ProgrammaticAdItemPresenterImpl
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemImpl
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenter
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenterImpl
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class AdViewHolderImpl(
    private val adHolder: AdHolder,
    private val adTracker: ForzaAdTracker,
    private val buildInfo: BuildInfo,
    private val webClientFactory: WebClientFactory,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val showHeader: Boolean = false,
    private val transparentWebViewBackground: Boolean,
    @LayoutRes private val adLayoutRes: Int
) : AdViewHolder {

    /**
     * Only one presenter is kept: after any bind at most one of these is non-null, and after
     * hideAd all of them are null.
     */
    private var webAdPresenter: WebAdItemPresenter? = null
    private var programmaticAdPresenter: ProgrammaticAdItemPresenter? = null
    private var bannerAdPresenter: BannerAdItemPresenter<ForzaAd.BannerAd>? = null
    private var imageAdPresenter: ImageAdPresenter? = null
    private var nativeAdPresenter: NativeAdPresenter? = null
    private var aatBannerAdPresenter: BannerAdItemPresenter<ForzaAd.AatBanner>? = null

    /**
     * Emits each time a web ad that is not reloadable is bound; callers only get the read-only
     * view from observeStopRefresh.
     */
    private val stopRefreshEvents = PublishRelay.create<Unit>()
    override val adClicks: Relay<ClickableAd> = PublishRelay.create()
    override val adDisplays: Relay<ForzaAd> = PublishRelay.create()

    /**
     * Lifecycle events are forwarded only when the holder's context is a LifecycleOwner, and only
     * to whichever banner presenters exist when the event fires.
     */
    init {
        (adHolder.context as? LifecycleOwner)?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    bannerAdPresenter?.onDestroy()
                    aatBannerAdPresenter?.onDestroy()
                }

                override fun onPause(owner: LifecycleOwner) {
                    bannerAdPresenter?.onPause()
                    aatBannerAdPresenter?.onPause()
                }

                override fun onResume(owner: LifecycleOwner) {
                }
            }
        )
    }

    /**
     * A successful ad of an unlisted ForzaAd subtype, including any web view ad other than
     * DefaultWebViewAd, is hidden just like NoAd, null and errors. The trailing exhaustive forces
     * the when to be checked as an expression.
     */
    override fun consumeAd(adState: AdResult?) = when (adState) {
        is AdResult.Success -> when (val ad = adState.ad) {
            is ForzaAd.WebViewAd.DefaultWebViewAd -> bindWebViewAd(ad)
            is ForzaAd.ProgrammaticAd -> bindProgrammaticAd(ad)
            is ForzaAd.BannerAd -> bindBannerAd(ad)
            is ForzaAd.ImageAd -> bindImageAd(ad)
            is ForzaAd.NativeAd -> bindNativeAd(ad)
            is ForzaAd.AatBanner -> bindAatBanner(ad)
            else -> hideAd()
        }
        AdResult.NoAd, null -> hideAd()
        is AdResult.Error -> hideAd()
    }.exhaustive

    override fun observeStopRefresh(): Observable<Unit> {
        // hide() wraps the relay so subscribers cannot push events into it.
        return stopRefreshEvents.hide()
    }

    private fun bindBannerAd(ad: ForzaAd.BannerAd) {
        // A new presenter is built only when none exists for banners. removeAllPresenters runs
        // inside also, before the assignment, so it destroys and clears the previous presenters
        // but not the one just built.
        val presenter = bannerAdPresenter
            ?: createBannerAdPresenter().also {
                removeAllPresenters()
                bannerAdPresenter = it
            }
        presenter.setUpAd(ad)
        initBannerAds(presenter, ad)
    }

    private fun bindAatBanner(ad: ForzaAd.AatBanner) {
        // Same reuse rule as bindBannerAd, applied to the separate AAT banner presenter.
        val presenter = aatBannerAdPresenter ?: createAatBannerAdPresenter()
            .also {
                removeAllPresenters()
                aatBannerAdPresenter = it
            }
        presenter.setUpAd(ad)
        initBannerAds(presenter, ad)
    }

    private fun bindWebViewAd(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
        // This check runs on every bind, so each non-reloadable web ad emits once even when the
        // presenter is reused.
        if (ad.reloadable.not()) stopRefreshEvents.accept(Unit)

        if (webAdPresenter == null) {
            // removeAllPresenters also nulls webAdPresenter, which is why it runs inside also,
            // before the assignment, rather than after it.
            webAdPresenter = createWebAdPresenter().also { removeAllPresenters() }
        }
        webAdPresenter?.let {
            if (showHeader) {
                it.showHeader()
            } else {
                it.hideHeader()
            }
            // Unlike the other ad types, this impression is reported only when the presenter calls
            // back through onDisplayListener, not straight after setUpAd.
            it.setUpAd(ad, onDisplayListener = { onAdDisplayed(ad) }, forceLoad = true, transparentWebViewBackground)
        }
    }

    private fun bindProgrammaticAd(ad: ForzaAd.ProgrammaticAd) {
        if (programmaticAdPresenter == null) {
            programmaticAdPresenter = createProgrammaticAdPresenter().also { removeAllPresenters() }
        }
        programmaticAdPresenter?.let {
            if (showHeader) {
                it.showHeader()
            } else {
                it.hideHeader()
            }
            it.setUpAd(ad)
            // The impression is reported right after setUpAd returns.
            onAdDisplayed(ad)
        }
    }

    private fun bindImageAd(ad: ForzaAd.ImageAd) {
        if (imageAdPresenter == null) {
            imageAdPresenter = createImageAdPresenter().also { removeAllPresenters() }
        }
        imageAdPresenter?.let {
            if (showHeader) {
                it.showHeader()
            } else {
                it.hideHeader()
            }
            // Clicks on the image ad are passed unchanged to adClicks.
            it.setUpAd(ad, adClicks::accept)
            onAdDisplayed(ad)
        }
    }

    private fun bindNativeAd(ad: ForzaAd.NativeAd) {
        if (nativeAdPresenter == null) {
            nativeAdPresenter = createNativeAdPresenter().also { removeAllPresenters() }
        }
        nativeAdPresenter?.let {
            if (showHeader) {
                it.showHeader()
            } else {
                it.hideHeader()
            }
            // Native ad clicks share the same adClicks stream as image ads.
            it.setUpAd(ad, adClicks::accept)
            onAdDisplayed(ad)
        }
    }

    private fun createBannerAdPresenter(): BannerAdItemPresenter<ForzaAd.BannerAd> {
        return BannerAdItemPresenterImpl(BannerAdItemImpl(adHolder))
    }

    private fun createAatBannerAdPresenter(): BannerAdItemPresenter<ForzaAd.AatBanner> {
        return AatBannerAdItemPresenter(BannerAdItemImpl(adHolder))
    }

    private fun createWebAdPresenter(): WebAdItemPresenter {
        return WebAdItemPresenterImpl(
            WebAdItemImpl(
                adHolder,
                AdWebView(adHolder.context, info = buildInfo)
            ),
            webClientFactory,
            deepLinkActionsCallbackFactory,
            messageJsInterfaceFactory
        )
    }

    /**
     * The view is inflated with no parent and then cast, so the root of adLayoutRes must be a
     * NativeAdView or this throws ClassCastException.
     */
    private fun createProgrammaticAdPresenter(): ProgrammaticAdItemPresenter {
        return ProgrammaticAdItemPresenterImpl(
            ProgrammaticAdItemImpl(
                adHolder,
                LayoutInflater.from(adHolder.context)
                    .inflate(adLayoutRes, null, false) as NativeAdView
            )
        )
    }


    /**
     * The view is inflated against adHolder to get its layout params, but is not attached here.
     */
    private fun createImageAdPresenter(): ImageAdPresenter {
        return ImageAdPresenterImpl(
            ImageAdItemImpl(
                adHolder,
                LayoutInflater.from(adHolder.context).inflate(R.layout.ad_item_image, adHolder, false)
            )
        )
    }

    private fun createNativeAdPresenter(): NativeAdPresenter {
        return NativeAdPresenterImpl(
            NativeAdItemImpl(
                LayoutInflater.from(adHolder.context).inflate(R.layout.native_ad_item, adHolder, false),
                adHolder
            )
        )
    }

    /**
     * Every existing presenter hides its view before all of them are cleared, so the next ad of
     * any type builds a fresh presenter.
     */
    private fun hideAd() {
        webAdPresenter?.hideAd()
        programmaticAdPresenter?.hideAd()
        bannerAdPresenter?.hideAd()
        imageAdPresenter?.hideAd()
        nativeAdPresenter?.hideAd()
        aatBannerAdPresenter?.hideAd()
        removeAllPresenters()
    }

    /**
     * Banners never show the header, whatever showHeader says, and are reported as displayed as
     * soon as they are set up.
     */
    private fun <T : ForzaAd> initBannerAds(presenter: BannerAdItemPresenter<T>, ad: ForzaAd) {
        presenter.hideHeader()
        onAdDisplayed(ad)
    }

    /**
     * Single reporting point: each impression goes both to adDisplays subscribers and to the
     * tracker.
     */
    private fun onAdDisplayed(ad: ForzaAd) {
        adDisplays.accept(ad)
        adTracker.trackImpression(ad)
    }

    /**
     * Only the two banner presenters get destroy(); the others are simply dropped. Each banner
     * field is cleared after its destroy has run.
     */
    private fun removeAllPresenters() {
        webAdPresenter = null
        programmaticAdPresenter = null
        imageAdPresenter = null
        nativeAdPresenter = null
        aatBannerAdPresenter?.destroy()
        aatBannerAdPresenter = null
        bannerAdPresenter?.destroy()
        bannerAdPresenter = null
    }
}
