/*
 * Converts three kinds of ad object into ForzaAd values for a given placement, optional contextual
 * entity and request time stamp. For d_2, the value from a() is resolved to a GamTemplateId, and
 * the when picks one private builder per template. Each builder reads text by key through
 * getTextOrEmpty, which turns a missing value into an empty string. Images come through
 * getImageDrawableOrNull or getImageUriOrNull, which may swap in a dark-mode asset. Every d_2
 * builder wraps the same object in a SimpleGamAdTracker, while the b_2 and banner conversions use
 * NoOpAdTracker and hand over the object whole.
 */
package se.velrivik.livescore.ads.gam

import android.graphics.drawable.Drawable
import android.net.Uri

import com.google.android.gms.ads.nativead.b_2
import com.google.android.gms.ads.nativead.d_2

import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.analytics.SimpleGamAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.GamTemplateId
import se.velrivik.livescore.ads.NoForzaAdError
import se.velrivik.livescore.domain.ContextualEntity

/**
 * Chooses the builder from the template id resolved from a(). darkModeEnabled reaches only the
 * builders that pick images, and requestTimeStamp is copied unchanged into every result.
 * Unsupported templates throw NoForzaAdError instead of returning a fallback, so callers must
 * handle the no-ad case.
 */
@Throws(NoForzaAdError::class)
fun d_2.toForzaAd(
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    darkModeEnabled: Boolean,
    requestTimeStamp: Long
): ForzaAd =
    when (GamTemplateId.getTemplateIdFromValue(this.a())) {
        // WEB_AD and WEB_AD_NO_RELOAD build the same DefaultWebViewAd. They differ only in the
        // isReloadable argument, true or false, which is stored as shouldReload.
        GamTemplateId.WEB_AD -> buildGenericWebViewAd(this, placement, contextualEntity, true, darkModeEnabled, requestTimeStamp)
        GamTemplateId.WEB_AD_NO_RELOAD -> buildGenericWebViewAd(this, placement, contextualEntity, false, darkModeEnabled, requestTimeStamp)
        // A NATIVE_AD template is split again on the raw a() value. If that value equals
        // COUPON_MATCH_INFO_AD.value, the coupon analysis builder runs; otherwise the plain native
        // builder runs.
        GamTemplateId.NATIVE_AD -> if (this.a() == GamTemplateId.COUPON_MATCH_INFO_AD.value) {
            buildCouponAnalysisAd(this, placement, contextualEntity, darkModeEnabled, requestTimeStamp)
        } else {
            buildNativeAd(this, placement, contextualEntity, darkModeEnabled, requestTimeStamp)
        }
        GamTemplateId.SEARCH_AD -> buildSearchAd(this, placement, contextualEntity, requestTimeStamp)
        GamTemplateId.COUPON_MATCH_LIST_AD -> buildCouponMatchListAd(this, placement, contextualEntity, requestTimeStamp)
        GamTemplateId.NATIVE_VIDEO_AD -> buildVideoAd(this, placement, contextualEntity, requestTimeStamp)
        GamTemplateId.IMAGE_AD -> buildImageAd(this, placement, contextualEntity, darkModeEnabled, requestTimeStamp)
        GamTemplateId.MATCH_CELL_WITH_WEB_VIEW_BELOW -> buildMatchCellWithWebViewBelowAd(this, placement, contextualEntity, requestTimeStamp)
        // When resolution itself yields COUPON_MATCH_INFO_AD, it is rejected like UNKNOWN. The
        // when is the function's return value and must be exhaustive, so adding a GamTemplateId
        // value needs a branch here.
        GamTemplateId.COUPON_MATCH_INFO_AD, GamTemplateId.UNKNOWN -> throw NoForzaAdError("Can't create a ForzaAd with unknown GAM template ID.")
    }

/**
 * Builds a ProgrammaticAd with NoOpAdTracker, so no SimpleGamAdTracker is attached. If b() returns
 * null, the name becomes "Unknown Programmatic".
 */
fun b_2.toForzaAd(
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd.ProgrammaticAd = ForzaAd.ProgrammaticAd(requestTimeStamp, this.b() ?: "Unknown Programmatic", placement, NoOpAdTracker, contextualEntity, this)

/**
 * Reads no assets at all. The object is passed whole into BannerAd together with NoOpAdTracker,
 * the placement and the time stamp.
 */
fun com.google.android.gms.ads.w.b_2.toForzaAd(
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd = ForzaAd.BannerAd(requestTimeStamp, placement, NoOpAdTracker, contextualEntity, this)

/**
 * Every text field goes through getTextOrEmpty, so a missing asset gives "" and the constructor
 * never receives a null string. The thumbnail URI is looked up in a fixed order: in dark mode
 * "altIconImage" first, then "image2x", then "image", and finally Uri.EMPTY when none yields a
 * value.
 */
private fun buildGenericWebViewAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    isReloadable: Boolean,
    darkModeEnabled: Boolean,
    requestTimeStamp: Long
): ForzaAd.WebViewAd.DefaultWebViewAd {
    return ForzaAd.WebViewAd.DefaultWebViewAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        clickThroughURL = nativeAd.getTextOrEmpty("URL"),
        advertiserHTML = nativeAd.getTextOrEmpty("HTML"),
        defaultWindowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        defaultToolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        separateWindowURL = nativeAd.getTextOrEmpty("clickThroughUrl"),
        contextualEntity = contextualEntity,
        advertiserType = nativeAd.getTextOrEmpty("advertiserType"),
        priceBaseURL = nativeAd.getTextOrEmpty("baseURL"),
        thumbnailUri = (getImageUriOrNull(nativeAd, "image2x", darkModeEnabled) ?: getImageUriOrNull(nativeAd, "image")) ?: Uri.EMPTY,

        thumbnailDetailText = nativeAd.getTextOrEmpty("text"),
        thumbnailDetailDate = nativeAd.getTextOrEmpty("detailText"),
        thumbnailDisplayDate = nativeAd.getTextOrEmpty("displayDate"),
        thirdPartyImpressionTracker = nativeAd.getTextOrEmpty("thirdPartyImpressionTracker"),
        thirdPartyClickTracker = nativeAd.getTextOrEmpty("thirdPartyClickTracker"),
        oddsBaseUrl = nativeAd.getTextOrEmpty("oddsBaseURL"),
        oddsBaseURLMultiball = nativeAd.getTextOrEmpty("oddsBaseURLMultiball"),

        shouldReload = isReloadable
    )
}

/**
 * darkModeEnabled is not a parameter here, so sectionImage is read from its own key only and is
 * null when that asset is missing.
 */
private fun buildSearchAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd.WebViewAd.SearchAd {
    return ForzaAd.WebViewAd.SearchAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        advertiserHTML = nativeAd.getTextOrEmpty("HTML"),
        defaultWindowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        clickThroughUrl = nativeAd.getTextOrEmpty("URL"),
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        separateWindowURL = nativeAd.getTextOrEmpty("clickThroughURL"),
        defaultToolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        contextualEntity = contextualEntity,
        sectionTitle = nativeAd.getTextOrEmpty("sectionTitle"),
        sectionImage = getImageDrawableOrNull(nativeAd, "sectionImage"),
        optimizedMonorailResults = nativeAd.getTextOrEmpty("monorailResults"),
        optimizedMultiballResults = nativeAd.getTextOrEmpty("multiballResults")
    )
}

/**
 * The header, summary and footer images are read only from their "2x" keys with no fallback, so
 * each may be null. The object itself is kept as gamNativeAd alongside the tracker built from it.
 */
private fun buildCouponMatchListAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd.CouponMatchListAd {
    return ForzaAd.CouponMatchListAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        contextualEntity = contextualEntity,
        advertiserType = nativeAd.getTextOrEmpty("advertiserType"),
        tintColor = nativeAd.getTextOrEmpty("tintColor"),
        couponMatchBaseUrl = nativeAd.getTextOrEmpty("couponURL"),
        couponMatchMultiballBaseUrl = nativeAd.getTextOrEmpty("multiballCouponURL"),
        moreCouponsUrl = nativeAd.getTextOrEmpty("footerText"),
        headerImage = getImageDrawableOrNull(nativeAd, "headerImage2x"),
        summaryImage = getImageDrawableOrNull(nativeAd, "summaryImage2x"),
        footerImage = getImageDrawableOrNull(nativeAd, "footerImage2x"),
        gamNativeAd = nativeAd
    )
}

/**
 * advertiserType is filled from the "text" asset. The thumbnail comes only from "image", with no
 * "image2x" or dark-mode lookup, and may be null.
 */
private fun buildVideoAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd.VideoAd {
    return ForzaAd.VideoAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        contextualEntity = contextualEntity,
        clickThroughUrl = nativeAd.getTextOrEmpty("clickThroughURL"),
        advertiserType = nativeAd.getTextOrEmpty("text"),
        thumbnail = getImageDrawableOrNull(nativeAd, "image"),
        gamNativeAd = nativeAd
    )
}

/**
 * adImage is read only from "mainImage2x". The thumbnail uses "image2x" with the dark-mode swap
 * but, unlike the native builders, has no fallback to "image". It is therefore null when neither
 * altIconImage (in dark mode) nor image2x yields a drawable.
 */
private fun buildImageAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    darkModeEnabled: Boolean,
    requestTimeStamp: Long
): ForzaAd.ImageAd {
    return ForzaAd.ImageAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        defaultWindowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        defaultToolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        clickThroughUrl = nativeAd.getTextOrEmpty("clickThroughURL"),
        contextualEntity = contextualEntity,
        advertiserType = nativeAd.getTextOrEmpty("advertiserType"),
        adImage = getImageDrawableOrNull(nativeAd, "mainImage2x"),
        thumbnail = getImageDrawableOrNull(nativeAd, "image2x", darkModeEnabled),
        thirdPartyImpressionTracker = nativeAd.getTextOrEmpty("thirdPartyImpressionTracker"),
        thirdPartyClickTracker = nativeAd.getTextOrEmpty("thirdPartyClickTracker"),
        thumbnailDetailText = nativeAd.getTextOrEmpty("text")
    )
}

/**
 * The thumbnail tries "image2x" and then "image" without any dark-mode swap, since darkModeEnabled
 * is not passed to this builder.
 */
private fun buildMatchCellWithWebViewBelowAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    requestTimeStamp: Long
): ForzaAd.WebViewAd.TargetedOddsAd {
    return ForzaAd.WebViewAd.TargetedOddsAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        clickThroughURL = nativeAd.getTextOrEmpty("URL"),
        separateWindowURL = nativeAd.getTextOrEmpty("clickThroughUrl"),
        defaultWindowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        defaultToolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        combinedHTML = nativeAd.getTextOrEmpty("HTML"),
        contextualEntity = contextualEntity,
        thumbnail = getImageDrawableOrNull(nativeAd, "image2x") ?: getImageDrawableOrNull(nativeAd, "image"),
        shortText = nativeAd.getTextOrEmpty("text"),
        gamNativeAd = nativeAd
    )
}

/**
 * thumbnail and thumbnailUri use the same key order: altIconImage in dark mode, then image2x, then
 * image. With no image at all, the drawable is null while the URI becomes Uri.EMPTY, so code
 * reading the URI must treat Uri.EMPTY as absent.
 */
private fun buildNativeAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    darkModeEnabled: Boolean,
    requestTimeStamp: Long
): ForzaAd.NativeAd {
    return ForzaAd.NativeAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        clickThroughUrl = nativeAd.getTextOrEmpty("clickThroughURL"),
        windowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        toolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        contextualEntity = contextualEntity,
        text = nativeAd.getTextOrEmpty("text"),
        thumbnail = (getImageDrawableOrNull(nativeAd, "image2x", darkModeEnabled) ?: getImageDrawableOrNull(nativeAd, "image")),
        thumbnailUri = (getImageUriOrNull(nativeAd, "image2x", darkModeEnabled) ?: getImageUriOrNull(nativeAd, "image")) ?: Uri.EMPTY,
        oddsBaseUrl = nativeAd.getTextOrEmpty("oddsBaseURL"),
        oddsBaseURLMultiball = nativeAd.getTextOrEmpty("oddsBaseURLMultiball")
    )
}

/**
 * The shared fields repeat buildNativeAd line for line, so a change to one builder usually needs
 * the same change in the other. The coupon analysis fields are read from capitalised keys such as
 * "Title", "Content", "HeaderImage" and "WriterName", and missing ones become "" or null.
 */
private fun buildCouponAnalysisAd(
    nativeAd: d_2,
    placement: AdPlacement,
    contextualEntity: ContextualEntity?,
    darkModeEnabled: Boolean,
    requestTimeStamp: Long
): ForzaAd.CouponAnalysisAd {
    return ForzaAd.CouponAnalysisAd(
        requestTimeStamp = requestTimeStamp,
        adName = nativeAd.getTextOrEmpty("adName"),
        advertiserName = nativeAd.getTextOrEmpty("advertiserName"),
        placement = placement,
        thirdPartyAdTracker = SimpleGamAdTracker(nativeAd),
        clickThroughUrl = nativeAd.getTextOrEmpty("clickThroughURL"),
        windowStyle = nativeAd.getTextOrEmpty("windowStyle"),
        toolbarStyle = nativeAd.getTextOrEmpty("toolbarStyle"),
        contextualEntity = contextualEntity,
        text = nativeAd.getTextOrEmpty("text"),
        thumbnail = (getImageDrawableOrNull(nativeAd, "image2x", darkModeEnabled) ?: getImageDrawableOrNull(nativeAd, "image")),
        thumbnailUri = (getImageUriOrNull(nativeAd, "image2x", darkModeEnabled) ?: getImageUriOrNull(nativeAd, "image")) ?: Uri.EMPTY,
        oddsBaseUrl = nativeAd.getTextOrEmpty("oddsBaseURL"),
        oddsBaseURLMultiball = nativeAd.getTextOrEmpty("oddsBaseURLMultiball"),
        couponAnalysisHeader = nativeAd.getTextOrEmpty("Title"),
        couponAnalysisContent = nativeAd.getTextOrEmpty("Content"),
        headerImage = getImageDrawableOrNull(nativeAd, "HeaderImage"),
        footerImage = getImageDrawableOrNull(nativeAd, "FooterImage"),
        writerName = nativeAd.getTextOrEmpty("WriterName"),
        misc = nativeAd.getTextOrEmpty("Misc")
    )
}

// In dark mode the "image2x" asset is replaced by "altIconImage" when that one is present.
private fun getImageDrawableOrNull(nativeAd: d_2, key: String, darkModeEnabled: Boolean = false): Drawable? {
    // For example, with dark mode on and key "image2x", altIconImage is tried first, and image2x
    // is tried only when that gives null. Any other key, or dark mode off, reads the key directly.
    // Callers add their own "image" fallback after this.
    return if (darkModeEnabled && key == "image2x") {
        nativeAd.d("altIconImage")?.a() ?: nativeAd.d(key)?.a()
    } else {
        nativeAd.d(key)?.a()
    }
}

private fun getImageUriOrNull(nativeAd: d_2, key: String, darkModeEnabled: Boolean = false): Uri? {
    // Uses the same key order as getImageDrawableOrNull, calling b() instead of a() on each
    // lookup. The URI and the drawable are therefore chosen from the same asset key whenever both
    // are present.
    return if (darkModeEnabled && key == "image2x") {
        nativeAd.d("altIconImage")?.b() ?: nativeAd.d(key)?.b()
    } else {
        nativeAd.d(key)?.b()
    }
}

private fun d_2.getTextOrEmpty(key: String): String {
    // A null from c(key) returns "" early. Any other value is turned into a String with
    // toString(), so the result is never null.
    val text = this.c(key)?.toString() ?: return ""

    return text
}
