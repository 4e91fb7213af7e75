/*
 * Forwards calendar odds filter ad requests to the shared AdInteractor and turns its ad stream
 * into holders with an impression status. Each new tracked request time or ad result recomputes
 * the status.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler

class CalendarOddsFilterAdInteractorImpl(
  private val adInteractor: AdInteractor
) : CalendarOddsFilterAdInteractor,
  AdImpressionStatusHandler by AdImpressionStatusHandler.delegate() {

  private fun observeAdResultUpdates(): Observable<AdResult> {
    // Seeding with NoAd means combineLatest does not wait for the first real ad before emitting.
    return adInteractor.observeAds().startWith(AdResult.NoAd)
  }

  override fun emitRequest() {
    adInteractor.emitAdRequest(AdRequestIntent.CalendarOddsFilter)
  }

  override fun observeResultUpdates(): Observable<CalendarOddsFilterAdHolder> {
    // E.g. a tracked time of 100 and a Success ad stamped 100 give TRACKED, while a newer ad
    // stamped 200 gives NEED_TO_TRACK until the tracked time becomes 200. NoAd and Error results
    // always give NEED_TO_TRACK.
    return Observable.combineLatest(trackedAdImpressionRequestTime(), observeAdResultUpdates()) { trackedAdRequestTimestamp, adResult ->
      val status = if (adResult is AdResult.Success && trackedAdRequestTimestamp == adResult.ad.requestTimeStamp) {
        AdImpressionStatus.TRACKED
      } else {
        AdImpressionStatus.NEED_TO_TRACK
      }
      CalendarOddsFilterAdHolder(status, adResult)
    }
  }
}
