/*
 * Pairs each incoming home-team id with the match held at construction, so both travel downstream
 * together.
 */
package se.velrivik.livescore.activities

import io.reactivex.functions.Function

import se.velrivik.livescore.model.remote.old_entities.Match

internal class MatchWithForzaIdMapper(private val match: Match) : Function<Long, Pair<Match, Long>> {
    override fun apply(forzaIdForHomeTeam: Long) = Pair(match, forzaIdForHomeTeam)
}
