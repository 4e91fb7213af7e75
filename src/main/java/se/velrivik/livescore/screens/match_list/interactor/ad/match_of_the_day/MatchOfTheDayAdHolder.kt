/*
 * Pairs a match-of-the-day ad result with its impression status for observers.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus

data class MatchOfTheDayAdHolder(
        val impressionStatus: AdImpressionStatus,
        val adResult: MatchOfTheDayAdResult
)
