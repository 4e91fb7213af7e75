/*
 * Records the outcome of ad load and bid steps onto a Pair used as a field bag, through extension
 * properties delegated to FieldKey entries keyed by name. Each record function first writes the
 * result through putResult, then fills only the fields that belong to its case, and all but
 * recordSuccess finish with a log line tagged by logLoader.
 */
package unnamed

// Extension properties for easy result tracking
private var Pair<*, *>.result: String by FieldKey("result", 11)
private var Pair<*, *>.adUnitId: String by FieldKey("unit_id", 11)
private var Pair<*, *>.adFormat: String by FieldKey("format", 11)
private var Pair<*, *>.adAdvertiser: String? by FieldKey("advertiser", 11)
private var Pair<*, *>.prebidUnitId: String by FieldKey("prebid_unit_id", 11)
private var Pair<*, *>.adSource: String by FieldKey("source", 11)
private var Pair<*, *>.bidPrice: String by FieldKey("winning_bid_price", 11)
private var Pair<*, *>.bidder: String by FieldKey("bidder", 11)
private var Pair<*, *>.size: String? by FieldKey("size", 11)
private var Pair<*, *>.placement: String? by FieldKey("placement", 11)

fun AdLoader.logLoader(message: () -> String) {
    val cfg = adConfig
    // The tag shows debugUnitId when config.debug is true and unitId otherwise; the message stays
    // a lambda as it is passed on.
    AppUtils6.logDebug(this, "AdLoader[${if (config.debug) cfg.debugUnitId else cfg.unitId}]", message)
}

// Stores the result entry
fun putResult(pair: Pair<*, *>, s: String) {
    pair.result = s
}

/**
 * Unlike the other record functions, this one writes no log line.
 */
fun recordSuccess(presenter: AdPresenter, pair: Pair<*, *>, adView: AdViewBase) {
    putResult(pair, "Success")
    pair.adUnitId = adView.unitId()
    pair.adFormat = adView.format().humanReadable()
    pair.adSource = adView.source.label
}

// Handle generic failure case
fun recordFailure(loader: AdLoader, pair: Pair<*, *>, e: Exception) {
    // TIMEOUT and CANCELLED map to fixed strings. Any other error stores the exception message, or
    // "Unknown error: $e" when the message is null.
    val typedError = ErrorThrower.classify(e)
    putResult(
        pair,
        when (typedError) {
            AdLoadError.TIMEOUT -> "CANCELLED_BY_TIMEOUT"
            AdLoadError.CANCELLED -> "CANCELLED"
            else -> e.message ?: "Unknown error: $e"
        }
    )
    loader.logLoader { "ERROR: $pair e: $e" }
}

// Handle bidding result
fun recordBidResult(loader: AdLoader, pair: Pair<*, *>, bidResult: BidResult) {
    val status = bidResult.status
    putResult(pair, status)
    // The comparison is exact and case-sensitive, so bid fields are written only for "SUCCESS". A
    // null price, bidder or size in that case is stored as "-".
    if (status == "SUCCESS") {
        pair.bidPrice = bidResult.winningPrice ?: "-"
        pair.bidder = bidResult.bidder ?: "-"
        pair.size = bidResult.size ?: "-"
    }
    loader.logLoader { "RESULT: $pair bid: $bidResult" }
}

// Handle ad load success
fun recordLoadSuccess(loader: AdLoader, pair: Pair<*, *>, adView: AdViewBase) {
    putResult(pair, "Success")
    pair.adFormat = adView.format().humanReadable()
    // The advertiser field is nullable, so a missing advertiser is stored as null. The unit id is
    // not written here.
    pair.adAdvertiser = adView.advertiser()
    pair.adSource = adView.source.label
    loader.logLoader { "AD: $adView pair: ${pair} adView: ${adView}" }
}
