/*
 * Describes an ad placement with production and debug unit ids, up to three format slots, a
 * targeting flag, optional prebid config ids and a prefetch strategy, and offers three preset
 * placements. On construction the non-null format slots are gathered into formats, and
 * throwIllegalArgument is called when all three are null. Equality and hashing cover all nine
 * constructor properties, so separately built units with the same values match as map or set keys.
 */
package unnamed

/**
 * Each preset below gets four strings from these constants: a production and debug unit id plus a
 * production and debug prebid config id.
 */
private const val FIXTURES_PROD = "Fixtures_production"
private const val FIXTURES_DEBUG = "Fixtures_debug"
private const val FIXTURES_PREBID_ID = "PREBID_CONFIG_ID_FIXTURES"
private const val FIXTURES_PREBID_ID_DEBUG = "PREBID_CONFIG_ID_FIXTURES_DEBUG"

private const val MATCHLIST_PROD = "Matchlist_production"
private const val MATCHLIST_DEBUG = "Matchlist_debug"
private const val MATCHLIST_PREBID_ID = "PREBID_CONFIG_ID_MATCHLIST"
private const val MATCHLIST_PREBID_ID_DEBUG = "PREBID_CONFIG_ID_MATCHLIST_DEBUG"

private const val TABLE_HEADER_PROD = "Table_header_production"
private const val TABLE_HEADER_DEBUG = "Table_header_debug"
private const val TABLE_HEADER_PREBID_ID = "PREBID_CONFIG_ID_TABLE_HEADER"
private const val TABLE_HEADER_PREBID_ID_DEBUG = "PREBID_CONFIG_ID_TABLE_HEADER_DEBUG"

class AdUnit2(
    val unitId: String,
    val debugUnitId: String,
    val bannerFormat: Placement2? = null,
    val size: NativeFormat? = null,
    val customFormat: AdType? = null,
    val targetingSensitive: Boolean,
    val prebidUnitId: String? = null,
    val debugPrebidUnitId: String? = null,
    val prefetchStrategy: AppHelpers3 = DefaultPrefetchStrategy
) {
    /**
     * listOfNotNull keeps slot order banner, size, custom and drops nulls; e.g. bannerFormat null
     * with size and customFormat set yields a two-element list.
     */
    val formats: List<AdFormat> = listOfNotNull(bannerFormat, size, customFormat).also {
        if (it.isEmpty()) throwIllegalArgument("AdUnit must have at least one format")
    }

    companion object {
        /**
         * Table header preset: a small banner, small native size and web ad, targeting-sensitive,
         * with the default prefetch strategy.
         */
        val TABLE_HEADER = AdUnit2(
            unitId = TABLE_HEADER_PROD,
            debugUnitId = TABLE_HEADER_DEBUG,
            bannerFormat = Placement2.SMALL,
            size = NativeFormat.Small,
            customFormat = AdType.WebAd,
            targetingSensitive = true,
            prebidUnitId = TABLE_HEADER_PREBID_ID,
            debugPrebidUnitId = TABLE_HEADER_PREBID_ID_DEBUG,
        )

        /**
         * Same as TABLE_HEADER except the banner slot combines the small and medium placements.
         */
        val FIXTURES = AdUnit2(
            unitId = FIXTURES_PROD,
            debugUnitId = FIXTURES_DEBUG,
            bannerFormat = Placement2.SMALL.combine(Placement2.MEDIUM),
            size = NativeFormat.Small,
            customFormat = AdType.WebAd,
            targetingSensitive = true,
            prebidUnitId = FIXTURES_PREBID_ID,
            debugPrebidUnitId = FIXTURES_PREBID_ID_DEBUG,
        )

        /**
         * The only preset with targetingSensitive false and its own prefetch strategy; because a
         * fresh CustomPrefetchStrategy is built here, comparing it with another unit relies on how
         * that class defines equals.
         */
        val MATCHLIST = AdUnit2(
            unitId = MATCHLIST_PROD,
            debugUnitId = MATCHLIST_DEBUG,
            bannerFormat = Placement2.LARGE.combine(Placement2.MEDIUM),
            size = NativeFormat.Large,
            customFormat = AdType.WebAd,
            targetingSensitive = false,
            prebidUnitId = MATCHLIST_PREBID_ID,
            debugPrebidUnitId = MATCHLIST_PREBID_ID_DEBUG,
            prefetchStrategy = CustomPrefetchStrategy(),
        )
    }

    /**
     * Checks every constructor property in declaration order; formats is not compared because it
     * is derived from the three format slots.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdUnit2) return false

        if (unitId != other.unitId) return false
        if (debugUnitId != other.debugUnitId) return false
        if (bannerFormat != other.bannerFormat) return false
        if (size != other.size) return false
        if (customFormat != other.customFormat) return false
        if (targetingSensitive != other.targetingSensitive) return false
        if (prebidUnitId != other.prebidUnitId) return false
        if (debugPrebidUnitId != other.debugPrebidUnitId) return false
        if (prefetchStrategy != other.prefetchStrategy) return false

        return true
    }

    /**
     * Folds the same nine properties that equals checks with the 31 multiplier, using 0 for a null
     * property, so equal units hash alike.
     */
    override fun hashCode(): Int {
        var result = unitId.hashCode()
        result = 31 * result + debugUnitId.hashCode()
        result = 31 * result + (bannerFormat?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (customFormat?.hashCode() ?: 0)
        result = 31 * result + targetingSensitive.hashCode()
        result = 31 * result + (prebidUnitId?.hashCode() ?: 0)
        result = 31 * result + (debugPrebidUnitId?.hashCode() ?: 0)
        result = 31 * result + prefetchStrategy.hashCode()
        return result
    }

    /**
     * The text starts with AdUnit and prints the size property under the label nativeFormat.
     */
    override fun toString(): String {
        return "AdUnit(unitId=$unitId, debugUnitId=$debugUnitId, bannerFormat=$bannerFormat," +
            " nativeFormat=$size, customFormat=$customFormat, targetingSensitive=" +
            "$targetingSensitive, prebidUnitId=$prebidUnitId, debugPrebidUnitId=" +
            "$debugPrebidUnitId, prefetchStrategy=$prefetchStrategy)"
    }
}
