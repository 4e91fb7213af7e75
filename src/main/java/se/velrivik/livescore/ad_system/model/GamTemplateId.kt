package se.velrivik.livescore.ad_system.model

enum class GamTemplateId(val value: String) {
    WEB_AD("11823355"),
    NATIVE_AD("11823267"),
    NATIVE_VIDEO_AD("11832705"),
    SEARCH_AD("11863761"),
    IMAGE_AD("11870426"),
    WEB_AD_NO_RELOAD("11906218"),
    PLAYOFF_TREE("12047216"),
    UNKNOWN("unknown"),
    /**
     * The match list coupon card's template (CouponCardModule asks for it). Its GAM id is given
     * nowhere, and nothing maps a coupon template to an ad here: a key no GAM answer carries.
     */
    COUPON_MATCH_LIST_AD("coupon_match_list_ad"),
    /**
     * The match page's coupon template (ads/gam/AdzerkAdFactory builds a CouponAdzerkAd from it); its
     * GAM id is given nowhere either.
     */
    COUPON_MATCH_INFO_AD("coupon_match_info_ad");

    companion object {
        /**
         * Null or unmatched values map to UNKNOWN, so callers never get null back.
         */
        fun getTemplateIdFromValue(value: String?) =
            GamTemplateId.entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
