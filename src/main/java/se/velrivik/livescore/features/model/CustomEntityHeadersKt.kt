/*
 * Builds entity page URLs by putting a country code and a numeric id into the CustomEntityHeaders
 * templates. The country is substituted before the id.
 */
@file:JvmName("CustomEntityHeadersKt")

package se.velrivik.livescore.features.model

/**
 * For example, "/<country>/match/<id>" with "se" and 42 becomes "/se/match/42".
 */
fun CustomEntityHeaders.getMatchUrl(countryCode: String, matchId: Long): String? =
    withId(withCountry(matchesUrl, countryCode), matchId)

fun CustomEntityHeaders.getPlayerUrl(countryCode: String, playerId: Long): String? =
    withId(withCountry(playersUrl, countryCode), playerId)

fun CustomEntityHeaders.getTeamUrl(countryCode: String, teamId: Long): String? =
    withId(withCountry(teamsUrl, countryCode), teamId)

fun CustomEntityHeaders.getTournamentUrl(countryCode: String, tournamentId: Long): String? =
    withId(withCountry(tournamentsUrl, countryCode), tournamentId)

/**
 * Replaces every "<country>" occurrence. A null template stays null, and a template without the
 * placeholder is returned unchanged.
 */
private fun withCountry(url: String?, countryCode: String) = url?.replace("<country>", countryCode)
private fun withId(url: String?, id: Long) = url?.replace("<id>", id.toString())
