/*
 * Runtime exception whose message names the date lacking popular matches.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

class NoPopularMatchesException(date: String) : RuntimeException("No popular matches found for $date.")
