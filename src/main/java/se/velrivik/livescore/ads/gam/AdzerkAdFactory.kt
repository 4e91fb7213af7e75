/*
 * Converts a loaded Google Ad Manager native custom template ad into one of the app's Adzerk ad
 * entities. The entity class depends on the placement given at construction and on which public
 * builder is called. Every builder hands its new entity to populateAd, which sets the placement,
 * config type, click and impression URLs and a single content item. That content is built by
 * buildAdzerkContent, with a data map from buildAdzerkData that copies GAM asset values under the
 * Adzerk key names held in the companion constants. Builders return null when the placement has no
 * matching entity.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdPlacement.EVENTLIST_ODDS_LIST
import se.velrivik.livescore.ads.AdPlacement.FISHSTICK
import se.velrivik.livescore.ads.AdPlacement.MATCHLIST_TODAY
import se.velrivik.livescore.ads.AdPlacement.MATCHLIST_TOMORROW
import se.velrivik.livescore.ads.AdPlacement.MATCHLIST_YESTERDAY
import se.velrivik.livescore.ads.AdPlacement.POSTMATCH
import se.velrivik.livescore.ads.AdPlacement.PREMATCH
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdConfigType.EVENT_LIST_INTEGRATED
import se.velrivik.livescore.ads.AdConfigType.IMAGE
import se.velrivik.livescore.ads.AdConfigType.VIDEO
import se.velrivik.livescore.ads.AdConfigType.WEB_VIEW
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.AdzerkContent
import se.velrivik.livescore.ads.AdzerkData
import se.velrivik.livescore.ads.MatchlistAd
import se.velrivik.livescore.model.remote.old_entities.AdzerkImageAd
import se.velrivik.livescore.model.remote.old_entities.CouponAdzerkAd
import se.velrivik.livescore.model.remote.old_entities.IntegratedAd
import se.velrivik.livescore.model.remote.old_entities.ListTopperAd
import se.velrivik.livescore.model.remote.old_entities.MatchAd

/**
 * adPlacement is fixed for each factory instance; it is stored on every ad built here and decides,
 * in each builder, which entity class is created or whether null is returned.
 */
class AdzerkAdFactory(val adPlacement: AdPlacement) {

    private fun buildAdzerkContent(ad: NativeCustomTemplateAd, type: AdConfigType): AdzerkContent {
        return AdzerkContent().also { content ->
            content.body = when (type) {
                // Web-view ads keep their markup in the HTML asset, and every other type uses the
                // text asset; a missing asset leaves the body null.
                WEB_VIEW -> ad.getText(htmlGam)?.toString()
                else     -> ad.getText(textGam)?.toString()
            }

            content.data = buildAdzerkData(type, ad)
        }
    }

    private fun buildAdzerkData(type: AdConfigType, ad: NativeCustomTemplateAd): AdzerkData {
        return AdzerkData().also { data ->
            data.height = type.serverId
            // These keys are written for every type; values are the raw getText results, so an
            // absent asset is stored as a null entry, and the window and toolbar styles are nested
            // under linkProperties.
            data.customData = hashMapOf(
                advertiserTypeAdzerk to ad.getText(advertiserTypeGam),
                adNameAdzerk to ad.getText(adNameGam),
                advertiserNameAdzerk to ad.getText(advertiserNameGam),
                linkPropertiesAdzerk to mapOf(
                    windowStyleAdzerk to ad.getText(windowStyleGam),
                    toolbarStyleAdzerk to ad.getText(toolbarStyleGam)
                ),
                titleAdzerk to ad.getText(titleGam)
            )
            when (type) {   // add custom data depending on type
                EVENT_LIST_INTEGRATED -> {
                    // Coupon match-info templates read their own asset names as literal strings;
                    // any other template id gets the generic text, image, logo and arrow set.
                    when (ad.customTemplateId) {
                        GamTemplateId.COUPON_MATCH_INFO_AD.value -> {
                            data.customData.apply {
                                put("HeaderImage", ad.getImage("HeaderImage"))
                                put("Title", ad.getText("Title"))
                                put("Matchnumber", ad.getText("Matchnumber"))
                                put("Content", ad.getText("Content"))
                                put("WriterName", ad.getText("WriterName"))
                                put("Misc", ad.getText("Misc"))
                                put("FooterImage", ad.getImage("FooterImage"))
                                put("clickThroughURL", ad.getText("clickThroughURL"))
                            }
                        }
                        else -> {
                            data.customData.apply {
                                put(textAdzerk, ad.getText(textGam))
                                put(imageAdzerk, ad.getImage(imageGam))
                                // logo reuses the image asset but stores only its URI as a string,
                                // and is null if either the image or its URI is missing.
                                put(logoAdzerk, ad.getImage(imageGam)?.uri?.toString())
                                put(disclosureArrowAdzerk, ad.getText(disclosureArrowGam))
                            }
                        }
                    }
                }
                // Web-view data adds the URL, HTML and base URL assets; the HTML is the same asset
                // that buildAdzerkContent used for the body.
                WEB_VIEW -> {
                    data.customData.apply {
                        put(urlAdzerk, ad.getText(urlGam))
                        put(htmlAdzerk, ad.getText(htmlGam))
                        put(baseUrlAdzerk, ad.getText(baseUrlGam))
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Used by every public builder; it overwrites placement, contents, config type and tracking
     * URLs on the entity passed in, and the content list always holds exactly one item.
     */
    private fun populateAd(adzerkAd: AdzerkAd, type: AdConfigType, ad: NativeCustomTemplateAd) {
        // build content
        val content = buildAdzerkContent(ad, type)

        adzerkAd.placement = adPlacement
        adzerkAd.contents = listOf(content)
        adzerkAd.setAdConfigType(type.serverId)
        // A missing click-through or impression asset becomes an empty string rather than null.
        adzerkAd.clickUrl = ad.getText(clickThroughUrlGam)?.toString() ?: ""
        adzerkAd.impressionUrl = ad.getText(impressionUrlGam)?.toString() ?: ""
    }

    fun buildAdzerkImageAd(ad: NativeCustomTemplateAd): AdzerkImageAd {
        // Both drawables come from 2x assets, "mainImage2x" and "image2x" (imageGam plus the
        // suffix); either may be null if the asset or its drawable is absent.
        val mainImage = ad.getImage("mainImage2x")?.drawable
        val thumb     = ad.getImage(imageGam + "2x")?.drawable

        return AdzerkImageAd(mainImage, thumb).also { adzerkAd ->
            populateAd(adzerkAd, IMAGE, ad)
        }
    }

    /**
     * Only pre-match and post-match placements produce a native ad: the coupon match-info template
     * becomes a CouponAdzerkAd and any other template an IntegratedAd, both populated as
     * EVENT_LIST_INTEGRATED.
     */
    fun buildAdzerkNativeAd(ad: NativeCustomTemplateAd): AdzerkAd? = when (adPlacement) {
        PREMATCH   -> {
                          when (ad.customTemplateId) {
                          GamTemplateId.COUPON_MATCH_INFO_AD.value -> { CouponAdzerkAd() } else -> { IntegratedAd() }
                          }.also { adzerkAd -> populateAd(adzerkAd, EVENT_LIST_INTEGRATED, ad) }
                      }
        POSTMATCH  -> {
                          when (ad.customTemplateId) {
                          GamTemplateId.COUPON_MATCH_INFO_AD.value -> { CouponAdzerkAd() } else -> { IntegratedAd() }
                          }.also { adzerkAd -> populateAd(adzerkAd, EVENT_LIST_INTEGRATED, ad) }
                      }
        else       -> null
    }

    /**
     * Video ads are built only for the three match-list day placements; a factory created for
     * PREMATCH, for example, returns null here.
     */
    fun buildAdzerkVideoAd(ad: NativeCustomTemplateAd): ListTopperAd? = when (adPlacement) {
        MATCHLIST_TODAY, MATCHLIST_TOMORROW, MATCHLIST_YESTERDAY -> {
            MatchlistAd().also { adzerkAd -> populateAd(adzerkAd, VIDEO, ad) }
        }
        else    -> null
    }

    /**
     * Pre-match, post-match and odds-list placements get an IntegratedAd, FISHSTICK a MatchAd, and
     * the match-list days a MatchlistAd, all populated as WEB_VIEW; any other placement yields
     * null.
     */
    fun buildAdzerkWebAd(ad: NativeCustomTemplateAd): AdzerkAd? = when (adPlacement) {
        PREMATCH            -> IntegratedAd().also { adzerkAd -> populateAd(adzerkAd, WEB_VIEW, ad) }
        POSTMATCH           -> IntegratedAd().also { adzerkAd -> populateAd(adzerkAd, WEB_VIEW, ad) }
        EVENTLIST_ODDS_LIST -> IntegratedAd().also { adzerkAd -> populateAd(adzerkAd, WEB_VIEW, ad) }
        FISHSTICK           -> MatchAd().also { adzerkAd -> populateAd(adzerkAd, WEB_VIEW, ad) }
        MATCHLIST_TODAY, MATCHLIST_TOMORROW, MATCHLIST_YESTERDAY -> {
                                MatchlistAd().also { adzerkAd -> populateAd(adzerkAd, WEB_VIEW, ad) }
                            }
        else                -> null
    }

    /**
     * Names ending in Gam are asset keys read from the template, and names ending in Adzerk are
     * keys written into customData; most pairs share a string, while HTML, URL and baseURL are
     * renamed to html, url and baseurl.
     */
    companion object {
        // GAM data to Adzerk data mapping
        const val advertiserTypeGam = "advertiserType"
        const val adNameGam         = "adName"
        const val advertiserNameGam = "advertiserName"
        const val windowStyleGam    = "windowStyle"
        const val toolbarStyleGam   = "toolbarStyle"
        const val titleGam          = "title"

        const val imageGam              = "image"
        const val htmlGam               = "HTML"
        const val urlGam                = "URL"
        const val baseUrlGam            = "baseURL"
        const val disclosureArrowGam    = "disclosureArrow"
        const val textGam               = "text"

        const val advertiserTypeAdzerk  = "advertiserType"
        const val adNameAdzerk          = "adName"
        const val advertiserNameAdzerk  = "advertiserName"
        const val windowStyleAdzerk     = "windowStyle"
        const val toolbarStyleAdzerk    = "toolbarStyle"
        const val linkPropertiesAdzerk  = "linkProperties"

        const val imageAdzerk           = "image"
        const val logoAdzerk            = "logo"
        const val disclosureArrowAdzerk = "disclosureArrow"
        const val textAdzerk            = "text"
        const val titleAdzerk           = "title"
        const val htmlAdzerk            = "html"
        const val urlAdzerk             = "url"
        const val baseUrlAdzerk         = "baseurl"

        const val clickThroughUrlGam    = "clickThroughURL"
        const val impressionUrlGam      = "thirdPartyImpressionTracker"
    }
}
