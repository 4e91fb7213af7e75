/*
 * Declares the match-of-the-day ad contract: requests go in through emitRequest, and results with
 * impression status are observed as a stream.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import io.reactivex.Observable
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler

interface MatchOfTheDayAdInteractor : AdImpressionStatusHandler {

    fun observeResultUpdates(): Observable<MatchOfTheDayAdHolder>

    fun emitRequest(request: MatchOfTheDayAdRequest)

    /**
     * These overrides restate the tracking members inherited from AdImpressionStatusHandler.
     */
    override fun markAdRequestTimestampAsTracked(timestamp: EpochTimeMillis)

    override fun trackedAdImpressionRequestTime(): Observable<EpochTimeMillis>

}
