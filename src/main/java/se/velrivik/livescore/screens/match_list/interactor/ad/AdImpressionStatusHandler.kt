/*
 * Records the request timestamp of the latest ad whose impression was tracked and publishes it as
 * a stream. The relay replays its latest value, starting at -1, to each new subscriber.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import se.velrivik.livescore.domain.EpochTimeMillis

interface AdImpressionStatusHandler {
    fun markAdRequestTimestampAsTracked(timestamp: EpochTimeMillis)
    fun trackedAdImpressionRequestTime(): Observable<EpochTimeMillis>

    companion object {
        // Each call builds a new handler with its own relay, so parts that must see the same
        // timestamps have to share one instance.
        fun delegate(): AdImpressionStatusHandler = object : AdImpressionStatusHandler {

            // Request timestamp of the last ad whose impression was tracked; -1 until one is tracked.
            private val trackedAdRequestTimeStamp: BehaviorRelay<EpochTimeMillis> =
                BehaviorRelay.createDefault(EpochTimeMillis(-1L))

            override fun markAdRequestTimestampAsTracked(
                timestamp: EpochTimeMillis
            ) = trackedAdRequestTimeStamp.accept(timestamp)

            override fun trackedAdImpressionRequestTime(): Observable<EpochTimeMillis> {
                // Marking the same timestamp twice in a row emits only once, judged by
                // EpochTimeMillis equality.
                return trackedAdRequestTimeStamp
                    .distinctUntilChanged()
            }
        }
    }
}
