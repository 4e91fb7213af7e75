/*
 * Runtime exception thrown when the popular match id is missing from the request's list.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

class MatchOfTheDayException(message: String) : RuntimeException(message)
