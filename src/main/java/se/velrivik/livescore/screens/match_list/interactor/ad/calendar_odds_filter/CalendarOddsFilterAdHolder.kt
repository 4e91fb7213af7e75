/*
 * Pairs one ad result with whether its impression is tracked, as emitted for the calendar odds
 * filter.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus

data class CalendarOddsFilterAdHolder(
  val impressionStatus: AdImpressionStatus,
  val adResult: AdResult
)
