package se.velrivik.livescore.screens.match_list.interactor

/**
 * Ids of the matches the odds were loaded for; empty until odds with markets have arrived.
 */
fun OddsResult.getMatchesIds(): List<Long> =
    (this as? OddsResult.Success.Odds)?.matchMarkets?.keys?.toList() ?: emptyList()

/**
 * The number of matches with odds the odds filter shows; 0 while loading or after an error.
 */
fun OddsResult.getMatchesCount(): Int = (this as? OddsResult.Success)?.count ?: 0
