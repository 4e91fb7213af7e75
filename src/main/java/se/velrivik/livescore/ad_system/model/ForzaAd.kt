/*
 * Models each kind of loaded ad that the ad system hands to the UI as one sealed hierarchy, so a
 * `when` over ForzaAd must handle every variant, and adding a variant stops such expressions from
 * compiling until they cover it. Every variant carries the request time, prebid flag, placement,
 * tracker and optional contextual entity, and then a payload specific to its format. Variants that
 * wrap a live SDK object (a GAM view, a native or custom format ad, or an AddApptr placement)
 * implement DestroyableAd. Their destroyAd logs the class name and, in most of them, destroys the
 * wrapped object. The other variants implement ClickableAd, and their own payload is only strings,
 * drawables and URIs.
 */
package se.velrivik.livescore.ad_system.model

import android.graphics.drawable.Drawable
import android.net.Uri

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.StickyBannerPlacement

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.ad_system.view.banner.removeFromParent
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis

import logging.Logger

/**
 * Subclasses meet ForzaAdContract mostly through primary-constructor overrides, so those values
 * take part in equals, hashCode, copy and toString. Values set in a class body, such as a fixed
 * adName, do not take part in any of these.
 */
sealed class ForzaAd : ForzaAdContract {
    data class BannerAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val adView: AdManagerAdView
    ) : ForzaAd(), DestroyableAd {
        /**
         * Both names are constants for every GAM banner rather than caller input. As body
         * properties they are left out of equality, so two BannerAds are compared only by their
         * constructor values, adView included.
         */
        override val adName: String = "Google DFP"
        override val advertiserName: String = "Google DFP"

        /**
         * copy() copies the reference to adView rather than the view itself, so destroying one
         * instance also destroys the view of every copy made from it.
         */
        override fun destroyAd() {
            adView.destroy()
            Logger.log("BannerAd.destroyAd()")
        }
    }

    /**
     * Holds no SDK object, so nothing needs destroying. image may be null while imageUri is always
     * supplied. The two odds URLs are separate fields, so each consumer picks the one it needs.
     */
    data class NativeAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val clickThroughUrl: String,
        override val windowStyle: String,
        override val toolbarStyle: String,
        override val contextualEntity: ContextualEntity?,
        val text: String,
        val image: Drawable?,
        val imageUri: Uri,
        val oddsUrl: String,
        val oddsUrlMultiball: String
    ) : ForzaAd(), ClickableAd

    /**
     * The GMS NativeAd is written fully qualified because, inside ForzaAd, the simple name
     * NativeAd resolves to the sibling data class above.
     */
    data class ProgrammaticAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val gamAd: com.google.android.gms.ads.nativead.NativeAd
    ) : ForzaAd(), DestroyableAd {
        /**
         * Only adName is fixed here, while advertiserName still comes from the caller, so
         * programmatic ads from different advertisers stay distinguishable.
         */
        override val adName: String = "Google Unified Native"

        override fun destroyAd() {
            gamAd.destroy()
            Logger.log("ProgrammaticAd.destroyAd()")
        }
    }

    /**
     * Wraps an AddApptr in-feed layout that is itself a view placed in the list, unlike AatBanner,
     * which keeps a sticky placement object.
     */
    data class AatInFeedBanner(
        override val requestTimeStamp: EpochTimeMillis,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val bannerLayout: BannerPlacementLayout
    ) : ForzaAd(), DestroyableAd {
        override val adName: String = "AAT BANNER"
        override val advertiserName: String = "AAT BANNER"

        /**
         * The layout is detached from its parent before destroy() is called on it. Reordering
         * these two calls would run destroy on a layout that is still attached.
         */
        override fun destroyAd() {
            bannerLayout.removeFromParent()
            bannerLayout.destroy()
            Logger.log("AatInFeedBanner.destroyAd()")
        }
    }

    /**
     * Shares the fixed names of AatInFeedBanner, so the two AddApptr variants can be told apart
     * only by their type or wrapped object, not by adName.
     */
    data class AatBanner(
        override val requestTimeStamp: EpochTimeMillis,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val aatPlacement: StickyBannerPlacement
    ) : ForzaAd(), DestroyableAd {
        override val adName: String = "AAT BANNER"
        override val advertiserName: String = "AAT BANNER"

        override fun destroyAd() {
            Logger.log("AatBanner.destroyAd()")
        }
    }

    /**
     * Here clickThroughUrl is a plain property, not an override. VideoAd is not a ClickableAd and
     * has no window or toolbar style. Click handling written for ClickableAd therefore never sees
     * it.
     */
    data class VideoAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val clickThroughUrl: String,
        val text: String,
        val image: Drawable?,
        val gamAd: NativeCustomFormatAd
    ) : ForzaAd(), DestroyableAd {

        override fun destroyAd() {
            gamAd.destroy()
            Logger.log("VideoAd.destroyAd()")
        }
    }

    /**
     * Carries its own third-party impression and click tracker strings in addition to
     * adSystemTracker. Both mainImage and headerImage are nullable, so either can be absent.
     */
    data class ImageAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val windowStyle: String,
        override val toolbarStyle: String,
        override val clickThroughUrl: String,
        override val contextualEntity: ContextualEntity?,
        val advertiserType: String,
        val mainImage: Drawable?,
        val headerImage: Drawable?,
        val thirdPartyImpressionTracker: String,
        val thirdPartyClickTracker: String,
        val text: String
    ) : ForzaAd(), ClickableAd

    /**
     * Coupon card shown in the match list: the coupon is fetched from multiballCouponURL; the
     * custom format ad is kept for clicks and impressions and released by destroyAd.
     */
    data class CouponMatchListAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val tintColor: String,
        val multiballCouponURL: String,
        val headerImage: Drawable?,
        val gamAd: NativeCustomFormatAd
    ) : ForzaAd(), DestroyableAd {
        override fun destroyAd() {
            gamAd.destroy()
            Logger.log("CouponMatchListAd.destroyAd()")
        }
    }

    /**
     * Coupon card of the coupon screen: the coupon is fetched from couponUrl.
     */
    data class CouponAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val contextualEntity: ContextualEntity?,
        val tintColor: String,
        val couponUrl: String,
        val headerImage: Drawable?,
        val footerImage: Drawable?,
        val footerText: String,
        val gamAd: NativeCustomFormatAd
    ) : ForzaAd(), DestroyableAd {
        override fun destroyAd() {
            gamAd.destroy()
            Logger.log("CouponAd.destroyAd()")
        }
    }

    /**
     * An editorial-style card built from title, content, writer name and images, with no SDK
     * object attached. Like the other ClickableAd variants, it gets its click target and window
     * styling from its constructor.
     */
    data class CouponAnalysisAd(
        override val requestTimeStamp: EpochTimeMillis,
        override val adName: String,
        override val advertiserName: String,
        override val includesPrebid: Boolean,
        override val placement: AdPlacement,
        override val adSystemTracker: GamAdTrackerWrapper,
        override val clickThroughUrl: String,
        override val windowStyle: String,
        override val toolbarStyle: String,
        override val contextualEntity: ContextualEntity?,
        val title: String,
        val content: String,
        val headerImage: Drawable?,
        val footerImage: Drawable?,
        val writerName: String,
        val misc: String
    ) : ForzaAd(), ClickableAd

    /**
     * Lets code that matches on WebViewAd read webViewUrl and body without knowing the concrete
     * variant. Each subclass supplies them either as constructor values or, in PlayoffTreeAd,
     * derived in its body.
     */
    sealed class WebViewAd : ForzaAd(), ClickableAd {
        abstract val webViewUrl: String
        abstract val body: String

        /**
         * placement defaults to AdPlacement.Search. Later parameters have no defaults, so a caller
         * that omits placement must pass the following arguments by name.
         */
        data class SearchAd(
            override val requestTimeStamp: EpochTimeMillis,
            override val adName: String,
            override val advertiserName: String,
            override val includesPrebid: Boolean,
            override val placement: AdPlacement = AdPlacement.Search,
            override val body: String,
            override val windowStyle: String,
            override val webViewUrl: String,
            override val adSystemTracker: GamAdTrackerWrapper,
            override val clickThroughUrl: String,
            override val toolbarStyle: String,
            override val contextualEntity: ContextualEntity?,
            val sectionTitle: String,
            val sectionImage: Drawable?,
            val itemsJsonMonorail: String,
            val itemsJsonMultiball: String
        ) : WebViewAd()

        /**
         * The only web view variant that takes url and derives webViewUrl from it. It also carries
         * gradient and theme colors for drawing around the page.
         */
        data class PlayoffTreeAd(
            override val requestTimeStamp: EpochTimeMillis,
            override val adName: String,
            override val advertiserName: String,
            override val includesPrebid: Boolean,
            override val placement: AdPlacement,
            override val adSystemTracker: GamAdTrackerWrapper,
            override val windowStyle: String,
            override val toolbarStyle: String,
            override val clickThroughUrl: String,
            override val contextualEntity: ContextualEntity?,
            val thirdPartyImpressionTracker: String,
            val thirdPartyClickTracker: String,
            val image: Drawable?,
            val backgroundImage: Drawable?,
            val backgroundGradientColorFirst: String,
            val backgroundGradientColorSecond: String,
            val themeColor: String,
            val url: String,
            val baseUrl: String
        ) : WebViewAd() {
            // body is a constant here rather than a parameter, so callers cannot supply one for
            // playoff trees.
            override val body: String = ""

            // webViewUrl is captured from url when the object is constructed. copy(url = x) runs
            // the constructor again, so the two stay in step. equals already covers url, which
            // makes leaving webViewUrl out of equality harmless.
            override val webViewUrl: String = url
        }

        /**
         * The only variant with a reloadable flag. Its constructor is the widest in the hierarchy,
         * covering web view, odds and tracker fields together, so positional construction is easy
         * to misorder.
         */
        data class DefaultWebViewAd(
            override val requestTimeStamp: EpochTimeMillis,
            override val adName: String,
            override val advertiserName: String,
            override val includesPrebid: Boolean,
            override val placement: AdPlacement,
            override val adSystemTracker: GamAdTrackerWrapper,
            override val webViewUrl: String,
            override val body: String,
            override val windowStyle: String,
            override val toolbarStyle: String,
            override val clickThroughUrl: String,
            override val contextualEntity: ContextualEntity?,
            val advertiserType: String,
            val baseUrl: String,
            val text: String,
            val imageUri: Uri,
            val detailText: String,
            val displayDate: String,
            val thirdPartyImpressionTracker: String,
            val thirdPartyClickTracker: String,
            val oddsUrl: String,
            val oddsUrlMultiball: String,
            val reloadable: Boolean
        ) : WebViewAd()

        /**
         * Odds web view shown below a match cell, with the advertiser's header image.
         */
        data class TargetedOddsAd(
            override val requestTimeStamp: EpochTimeMillis,
            override val adName: String,
            override val advertiserName: String,
            override val includesPrebid: Boolean,
            override val placement: AdPlacement,
            override val adSystemTracker: GamAdTrackerWrapper,
            override val webViewUrl: String,
            override val body: String,
            override val windowStyle: String,
            override val toolbarStyle: String,
            override val clickThroughUrl: String,
            override val contextualEntity: ContextualEntity?,
            val image: Drawable?,
            val text: String
        ) : WebViewAd()
    }
}
