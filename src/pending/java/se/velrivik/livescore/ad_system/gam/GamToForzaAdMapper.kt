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

/**
 * Builds the web view model for both WEB_AD templates. Any text asset the creative leaves out
 * becomes an empty string, so no field is null. The icon tries image2x (altIconImage first when
 * multiball), then image, then Uri.EMPTY.
 */
private fun buildGenericWebViewAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    shouldReload: Boolean,
    isMultiball: Boolean
): ForzaAd.WebViewAd.DefaultWebViewAd {
    // Each text field maps to one asset key, so renaming a key in GAM empties the field instead of
    // failing.
    return ForzaAd.WebViewAd.DefaultWebViewAd(
        requestTimeStamp = requestTimeStamp,
        adName = ad.getTextOrEmpty("adName"),
        advertiserName = ad.getTextOrEmpty("advertiserName"),
        shouldIncludePrebidBids = shouldIncludePrebid,
        adPlacement = adPlacement,
        adTracker = SimpleGamAdTracker(ad),
        url = ad.getTextOrEmpty("URL"),
        forzaHtmlAd = ad.getTextOrEmpty("HTML"),
        windowStyle = ad.getTextOrEmpty("windowStyle"),
        toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
        clickThroughUrl = ad.getTextOrEmpty("clickThroughUrl"),
        contextualEntity = contextualEntity,
        advertiserType = ad.getTextOrEmpty("advertiserType"),
        advertiserBaseUrl = ad.getTextOrEmpty("baseURL"),
        defaultText = ad.getTextOrEmpty("text"),
        defaultIconUri = ad.getImageUriOrNull("image2x", isMultiball)
            ?: ad.getImageUriOrNull("image")
            ?: Uri.EMPTY,
        detailText = ad.getTextOrEmpty("detailText"),
        displayDate = ad.getTextOrEmpty("displayDate"),
        thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
        thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
        oddsBaseUrl = ad.getTextOrEmpty("oddsBaseURL"),
        oddsBaseUrlMultiball = ad.getTextOrEmpty("oddsBaseURLMultiball"),
        shouldReload = shouldReload,
    )
}

/**
 * The background comes only from "mainImage2x" with no fallback, so it is null when that asset is
 * absent. The icon also has no "image" fallback, unlike the native and web view builders.
 */
private fun buildImageAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
) = ForzaAd.ImageAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = SimpleGamAdTracker(ad),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    contextualEntity = contextualEntity,
    advertiserType = ad.getTextOrEmpty("advertiserType"),
    backgroundImageDrawable = ad.getImageDrawableOrNull("mainImage2x"),
    defaultIconDrawable = ad.getImageDrawableOrNull("image2x", isMultiball),
    thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
    thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
    headerText = ad.getTextOrEmpty("text")
)

/**
 * The drawable and the URI use the same fallback chain, but only the URI gets a non-null default
 * (Uri.EMPTY). The drawable stays null when neither image asset exists.
 */
private fun buildNativeAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
) = ForzaAd.NativeAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = SimpleGamAdTracker(ad),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    contextualEntity = contextualEntity,
    primaryText = ad.getTextOrEmpty("text"),
    image = ad.getImageDrawableOrNull("image2x", isMultiball)
        ?: ad.getImageDrawableOrNull("image"),
    multiballImageUri = ad.getImageUriOrNull("image2x", isMultiball)
        ?: ad.getImageUriOrNull("image")
        ?: Uri.EMPTY,
    advertiserBaseUrl = ad.getTextOrEmpty("oddsBaseURL"),
    advertiserBaseUrlTwoWayMatch = ad.getTextOrEmpty("oddsBaseURLMultiball"),
)

/**
 * Playoff tree ads ignore multiball. forzaHtmlAd is filled from the "URL" asset and the advertiser
 * base URL from "baseURL".
 */
private fun buildPlayoffTreeAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.WebViewAd.PlayoffTreeAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = SimpleGamAdTracker(ad),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    contextualEntity = contextualEntity,
    thirdPartyImpressionTracker = ad.getTextOrEmpty("thirdPartyImpressionTracker"),
    thirdPartyClickTracker = ad.getTextOrEmpty("thirdPartyClickTracker"),
    image = ad.getImageDrawableOrNull("image"),
    backgroundImage = ad.getImageDrawableOrNull("backgroundImage"),
    backgroundGradient1 = ad.getTextOrEmpty("backgroundGradient1"),
    backgroundGradient2 = ad.getTextOrEmpty("backgroundGradient2"),
    themeColor = ad.getTextOrEmpty("themeColor"),
    forzaHtmlAd = ad.getTextOrEmpty("URL"),
    advertiserBaseUrl = ad.getTextOrEmpty("baseURL"),
)

/**
 * Unlike the playoff tree, forzaHtmlAd comes from "HTML" and "URL" supplies the advertiser base
 * URL. Monorail and multiball results pass through as raw text.
 */
private fun buildSearchAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.WebViewAd.SearchAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    forzaHtmlAd = ad.getTextOrEmpty("HTML"),
    windowStyle = ad.getTextOrEmpty("windowStyle"),
    advertiserBaseUrl = ad.getTextOrEmpty("URL"),
    adTracker = SimpleGamAdTracker(ad),
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    toolbarStyle = ad.getTextOrEmpty("toolbarStyle"),
    contextualEntity = contextualEntity,
    sectionTitle = ad.getTextOrEmpty("sectionTitle"),
    sectionImage = ad.getImageDrawableOrNull("sectionImage"),
    monorailResults = ad.getTextOrEmpty("monorailResults"),
    multiballResults = ad.getTextOrEmpty("multiballResults"),
)

/**
 * The GAM ad itself is kept in gamAd because GamVideoLifecycleCallbacks reads its videoController
 * to drive playback.
 */
private fun buildVideoAd(
    ad: NativeCustomFormatAd,
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.VideoAd(
    requestTimeStamp = requestTimeStamp,
    adName = ad.getTextOrEmpty("adName"),
    advertiserName = ad.getTextOrEmpty("advertiserName"),
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = SimpleGamAdTracker(ad),
    contextualEntity = contextualEntity,
    clickThroughUrl = ad.getTextOrEmpty("clickThroughURL"),
    defaultText = ad.getTextOrEmpty("text"),
    image = ad.getImageDrawableOrNull("image"),
    gamAd = ad
)

/**
 * Only the "image2x" key is redirected for multiball: it prefers "altIconImage" and falls back to
 * "image2x". Every other key reads exactly that asset, whatever isMultiball is. Returns null when
 * the asset or its drawable is missing.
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
 * Same lookup rule as getImageDrawableOrNull, returning the asset's URI instead of its drawable.
 */
private fun NativeCustomFormatAd.getImageUriOrNull(
    key: String,
    isMultiball: Boolean = false
) =
    if (isMultiball.and(key == "image2x")) {
        this.getImage("altIconImage")?.uri ?: this.getImage(key)?.uri
    } else {
        this.getImage(key)?.uri
    }

/**
 * Text assets arrive as CharSequence. A missing key maps to "" so callers never handle null.
 */
private fun NativeCustomFormatAd.getTextOrEmpty(key: String) = this.getText(key)?.toString() ?: ""

/**
 * Creates a ForzaAd from a NativeAd from GAM.
 */
fun NativeAd.toForzaAd(
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.ProgrammaticAd(
    requestTimeStamp = requestTimeStamp,
    advertiserName = this.advertiser ?: "Unknown Programmatic",
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = NoOpAdTracker,
    contextualEntity = contextualEntity,
    nativeAd = this
)

/**
 * Creates a ForzaAd from a NativeCustomFormatAd from GAM.
 */
fun NativeCustomFormatAd.toForzaAd(
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isMultiball: Boolean
): ForzaAd = when (GamTemplateId.getTemplateIdFromValue(this.customFormatId)) {
    // WEB_AD and WEB_AD_NO_RELOAD build the same model and differ only in shouldReload.
    GamTemplateId.WEB_AD -> buildGenericWebViewAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        shouldReload = true,
        isMultiball = isMultiball,
    )
    GamTemplateId.WEB_AD_NO_RELOAD -> buildGenericWebViewAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        shouldReload = false,
        isMultiball = isMultiball,
    )
    GamTemplateId.NATIVE_AD -> buildNativeAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        isMultiball = isMultiball
    )
    GamTemplateId.SEARCH_AD -> buildSearchAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
    )
    GamTemplateId.NATIVE_VIDEO_AD -> buildVideoAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity
    )
    GamTemplateId.IMAGE_AD -> buildImageAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
        isMultiball = isMultiball
    )
    GamTemplateId.PLAYOFF_TREE -> buildPlayoffTreeAd(
        ad = this,
        requestTimeStamp = requestTimeStamp,
        shouldIncludePrebid = shouldIncludePrebid,
        adPlacement = adPlacement,
        contextualEntity = contextualEntity,
    )
    // An unmapped customFormatId ends here. NoForzaAdError is a RuntimeException, so callers that
    // must not crash have to catch it.
    GamTemplateId.UNKNOWN -> throw NoForzaAdError("Can't create a ForzaAd with unknown GAM template ID.")
}

/**
 * Creates a ForzaAd from a BannerAd from GAM.
 */
fun AdManagerAdView.toForzaAd(
    requestTimeStamp: Long,
    shouldIncludePrebid: Boolean,
    adPlacement: AdPlacement,
    contextualEntity: ContextualEntity?
) = ForzaAd.BannerAd(
    requestTimeStamp = requestTimeStamp,
    shouldIncludePrebidBids = shouldIncludePrebid,
    adPlacement = adPlacement,
    adTracker = NoOpAdTracker,
    contextualEntity = contextualEntity,
    bannerAd = this
)
