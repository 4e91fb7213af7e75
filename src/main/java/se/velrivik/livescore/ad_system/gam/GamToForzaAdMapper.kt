/*
 * Turns ads returned by Google Ad Manager into the app's ForzaAd model. Custom format ads are
 * routed by their customFormatId, through GamTemplateId, to one builder per template. Each builder
 * reads named text and image assets into a ForzaAd subtype: missing text becomes an empty string,
 * and missing images become null or Uri.EMPTY. Standard native ads and banner views are wrapped
 * whole with a NoOpAdTracker, while every custom-format result gets a SimpleGamAdTracker over its
 * source ad. The isMultiball flag only changes which asset is read for the "image2x" key, and
 * template ids with no builder raise NoForzaAdError.
 */
package se.velrivik.livescore.ad_system.gam

import android.net.Uri

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.analytics.SimpleGamAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.GamTemplateId
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis

/**
 * Serves both WEB_AD templates; shouldReload is the only input that differs between the two call
 * sites, and it becomes reloadable. The odds URLs for both layouts are always read, whatever
 * isMultiball is.
 */
private fun buildGenericWebViewAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    shouldReload: Boolean,
    isMultiball: Boolean
): ForzaAd.WebViewAd.DefaultWebViewAd {
    return ForzaAd.WebViewAd.DefaultWebViewAd(
        requestTimeStamp = requestTimeStamp,
        adName = ad.getTextOrEmpty("adName"),
        advertiserName = ad.getTextOrEmpty("advertiserName"),
        includesPrebid = shouldIncludePrebid,
        placement = adPlacement,
        adSystemTracker = SimpleGamAdTracker(ad),
        webViewUrl = ad.getTextOrEmpty("URL"),
        body = ad.getTextOrEmpty("HTML"),
        windowStyle = ad.getTextOrEmpty("windowStyle"),
        toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
        clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
        contextualEntity = contextualEntity,
        advertiserType = ad.getTextOrEmpty("advertiserType"),
        baseUrl = ad.getTextOrEmpty("baseURL"),
        text = ad.getTextOrEmpty("text"),
        imageUri = ad.getImageUriOrNull("image2x", isMultiball)
            ?: ad.getImageUriOrNull("image")
            ?: Uri.EMPTY,
        detailText = ad.getTextOrEmpty("detailText"),
        displayDate = ad.getTextOrEmpty("displayDate"),
        thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
        thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
        oddsUrl = ad.getTextOrEmpty("oddsBaseURL"),
        oddsUrlMultiball = ad.getTextOrEmpty("oddsBaseURLMultiball"),
        reloadable = shouldReload,
    )
}

/**
 * mainImage comes only from "mainImage2x" with no fallback, so it is null when that asset is
 * absent. headerImage uses the multiball-aware "image2x" lookup but, unlike the native builder,
 * does not fall back to "image".
 */
private fun buildImageAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
) = ForzaAd.ImageAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = SimpleGamAdTracker(ad),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    contextualEntity = contextualEntity,
    advertiserType = ad.getTextOrEmpty("advertiserType"),
    mainImage = ad.getImageDrawableOrNull("mainImage2x"),
    headerImage = ad.getImageDrawableOrNull("image2x", isMultiball),
    thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
    thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
    text = ad.getTextOrEmpty("text")
)

/**
 * The drawable and the URI follow the same asset order. For example, a multiball ad that carries
 * only "image" first tries "altIconImage" and then "image2x", finds neither, and so takes both
 * values from "image". If "image" is also missing, image stays null and imageUri becomes
 * Uri.EMPTY.
 */
private fun buildNativeAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
) = ForzaAd.NativeAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = SimpleGamAdTracker(ad),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    contextualEntity = contextualEntity,
    text = ad.getTextOrEmpty("text"),
    image = ad.getImageDrawableOrNull("image2x", isMultiball)
        ?: ad.getImageDrawableOrNull("image"),
    imageUri = ad.getImageUriOrNull("image2x", isMultiball)
        ?: ad.getImageUriOrNull("image")
        ?: Uri.EMPTY,
    oddsUrl = ad.getTextOrEmpty("oddsBaseURL"),
    oddsUrlMultiball = ad.getTextOrEmpty("oddsBaseURLMultiball"),
)

/**
 * The playoff tree takes no isMultiball flag, so its images are read straight from "image" and
 * "backgroundImage". The gradient and theme colors are kept as raw text, so a missing asset gives
 * an empty string rather than a parsed color.
 */
private fun buildPlayoffTreeAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.WebViewAd.PlayoffTreeAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = SimpleGamAdTracker(ad),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    contextualEntity = contextualEntity,
    thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
    thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
    image = ad.getImageDrawableOrNull("image"),
    backgroundImage = ad.getImageDrawableOrNull("backgroundImage"),
    backgroundGradientColorFirst = ad.getTextOrEmpty("backgroundGradient1"),
    backgroundGradientColorSecond = ad.getTextOrEmpty("backgroundGradient2"),
    themeColor = ad.getTextOrEmpty("themeColor"),
    url = ad.getTextOrEmpty("URL"),
    baseUrl = ad.getTextOrEmpty("baseURL"),
)

/**
 * Both result lists are kept as unparsed JSON strings, one from "monorailResults" and one from
 * "multiballResults". This builder does not choose between them and reads no third-party tracker
 * assets.
 */
private fun buildSearchAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.WebViewAd.SearchAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    body = ad.getTextOrEmpty("HTML"),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    webViewUrl = ad.getTextOrEmpty("URL"),
    adSystemTracker = SimpleGamAdTracker(ad),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    contextualEntity = contextualEntity,
    sectionTitle = ad.getTextOrEmpty("sectionTitle"),
    sectionImage = ad.getImageDrawableOrNull("sectionImage"),
    itemsJsonMonorail = ad.getTextOrEmpty("monorailResults"),
    itemsJsonMultiball = ad.getTextOrEmpty("multiballResults"),
)

/**
 * The source NativeCustomFormatAd is kept as gamAd, because GamVideoLifecycleCallbacks takes its
 * videoController from there to drive playback.
 */
private fun buildVideoAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.VideoAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = SimpleGamAdTracker(ad),
    contextualEntity = contextualEntity,
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    text = ad.getTextOrEmpty("text"),
    image = ad.getImageDrawableOrNull("image"),
    gamAd = ad
)

/**
 * When isMultiball is true and key is "image2x", "altIconImage" is preferred and key is the
 * fallback; any other key or flag reads key directly. Because the default is false, calls that
 * pass only a key never take the alternate path.
 */
private fun NativeCustomFormatAd.getImageDrawableOrNull(
    key: String,
    isMultiball: Boolean = false
) =
    if (isMultiball.and(key == "image2x"))
        (this.getImage("altIconImage")?.drawable ?: this.getImage(key)?.drawable)
    else
        this.getImage(key)?.drawable

/**
 * URI counterpart of getImageDrawableOrNull, with the same rule for choosing between
 * "altIconImage" and the requested key.
 */
private fun NativeCustomFormatAd.getImageUriOrNull(
    key: String,
    isMultiball: Boolean = false
) =
    if (isMultiball.and(key == "image2x")) {
        // An "altIconImage" that is present wins even when "image2x" is also set; key is read only
        // when the alternate is missing or has no uri.
        this.getImage("altIconImage")?.uri ?: this.getImage(key)?.uri
    } else {
        // Returns null when the asset is missing, so callers chain their own fallbacks and end at
        // Uri.EMPTY.
        this.getImage(key)?.uri
    }

/**
 * getText can return null for an absent asset, and that case becomes "". Callers therefore cannot
 * tell a missing asset from one set to empty text.
 */
private fun NativeCustomFormatAd.getTextOrEmpty(key: String) = this.getText(key)?.toString() ?: ""

/**
 * Creates a ForzaAd from a NativeAd from GAM.
 */
fun NativeAd.toForzaAd(
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.ProgrammaticAd(
    requestTimeStamp = requestTimeStamp,
    advertiserName = this.advertiser ?: "Unknown Programmatic",
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = NoOpAdTracker,
    contextualEntity = contextualEntity,
    gamAd = this
)

/**
 * Creates a ForzaAd from a NativeCustomFormatAd from GAM.
 */
fun NativeCustomFormatAd.toForzaAd(
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
): ForzaAd = when (GamTemplateId.getTemplateIdFromValue(this.customFormatId)) {
    // Reloadable web view ad; it matches WEB_AD_NO_RELOAD below except for shouldReload.
    GamTemplateId.WEB_AD -> buildGenericWebViewAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        shouldReload = true,
        isMultiball = isMultiball,
    )
    // Same assets as WEB_AD, but the result is marked not reloadable.
    GamTemplateId.WEB_AD_NO_RELOAD -> buildGenericWebViewAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        shouldReload = false,
        isMultiball = isMultiball,
    )
    // The native ad is the only non-web template that applies the multiball image rule to both a
    // drawable and a URI.
    GamTemplateId.NATIVE_AD -> buildNativeAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        isMultiball = isMultiball
    )
    // Search, video and playoff-tree templates ignore isMultiball entirely.
    GamTemplateId.SEARCH_AD -> buildSearchAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
    )
    // The video ad keeps a live reference to the GAM ad so that its video controller can be driven
    // later.
    GamTemplateId.NATIVE_VIDEO_AD -> buildVideoAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity
    )
    // The image ad passes isMultiball only for its header image.
    GamTemplateId.IMAGE_AD -> buildImageAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        isMultiball = isMultiball
    )
    // The playoff tree is mapped without multiball handling.
    GamTemplateId.PLAYOFF_TREE -> buildPlayoffTreeAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
    )
    // An unmapped customFormatId ends here. NoForzaAdError is a RuntimeException, so callers that
    // must not crash have to catch it.
    // The coupon card's template is not mapped to an ad here.
    GamTemplateId.COUPON_MATCH_LIST_AD, GamTemplateId.COUPON_MATCH_INFO_AD, GamTemplateId.UNKNOWN -> throw NoForzaAdError("Can't create a ForzaAd with unknown GAM template ID.")
}

/**
 * Creates a ForzaAd from a BannerAd from GAM.
 */
fun AdManagerAdView.toForzaAd(
    requestTimeStamp: EpochTimeMillis,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.BannerAd(
    requestTimeStamp = requestTimeStamp,
    includesPrebid = shouldIncludePrebid,
    placement = adPlacement,
    adSystemTracker = NoOpAdTracker,
    contextualEntity = contextualEntity,
    adView = this
)
