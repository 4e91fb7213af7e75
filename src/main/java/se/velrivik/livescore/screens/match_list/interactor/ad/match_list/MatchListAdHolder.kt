/*
 * Pairs a match list ad result with its impression tracking status.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus

data class MatchListAdHolder(
  val impressionStatus: AdImpressionStatus,
  val matchListAdResult: MatchListAdResult
)
