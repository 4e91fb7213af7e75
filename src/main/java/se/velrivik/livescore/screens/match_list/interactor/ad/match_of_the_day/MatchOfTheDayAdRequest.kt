/*
 * Carries the list day, date string and shown matches that one ad lookup needs.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.ads.MatchListDay

data class MatchOfTheDayAdRequest(val matchListDay: MatchListDay,
                                  val date: String,
                                  val matches: List<Match>)
