/*
 * Contract for the calendar odds filter ad: fire a request, then observe results tagged with their
 * impression status from AdImpressionStatusHandler.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler

interface CalendarOddsFilterAdInteractor : AdImpressionStatusHandler {
  fun emitRequest()
  fun observeResultUpdates(): Observable<CalendarOddsFilterAdHolder>
}
