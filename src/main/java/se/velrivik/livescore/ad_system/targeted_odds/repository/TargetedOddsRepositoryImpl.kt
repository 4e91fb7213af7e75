/*
 * Picks one match from a given list for a targeted odds ad. Home team ids and followed team ids
 * are read from two DAOs on the io scheduler, then combined with the match list by a selector. The
 * selector keeps only matches that are in fixed tournaments and are not postponed or cancelled,
 * then prefers matches involving fixed team ids. The result is emitted once as NoMatch, WithMatch
 * or Error.
 */
package se.velrivik.livescore.ad_system.targeted_odds.repository

import logging.Logger

import io.reactivex.Observable

import kotlin.math.floor

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.isPostponedOrCancelled
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.rx.observable.logOnError
import se.velrivik.livescore.utils.rx.observable.zipObservables

class TargetedOddsRepositoryImpl(
    private val schedulers: SchedulersFactory,
    private val homeTeamDao: HomeTeamDao,
    private val followedTeamDao: FollowedTeamDao,
) : TargetedOddsRepository {

    /**
     * Union of both fixed lists. Ids present in both lists appear twice, which does not change the
     * membership checks below.
     */
    private val supportedTeamIds = primaryTeamIds + secondaryTeamIds
    private val supportedTournamentIds = defaultTournamentIds

    /**
     * Only the first combined value is taken. Any error from the DAOs or the selection becomes
     * TargetedMatchResponse.Error, so subscribers receive one value rather than an error signal.
     */
    override fun getTargetedMatch(matches: List<Match>): Observable<TargetedMatchResponse> =
        zipObservables(
            Observable.fromCallable { homeTeamDao.getHomeTeamIds() }.subscribeOn(schedulers.io()),
            Observable.fromCallable { followedTeamDao.getFollowedTeamsIds() }.subscribeOn(schedulers.io()),
            { homeTeamsIds, followedTeamIds ->
                when (val match = matches.findSnowflakeMatch(homeTeamsIds, followedTeamIds)) {
                    // Reached when no supplied match is both in a supported tournament and not
                    // postponed or cancelled, including when the input list is empty.
                    null -> TargetedMatchResponse.NoMatch
                    else -> {
                        Logger.tag("snowflake").log("Match: $match")
                        TargetedMatchResponse.WithMatch(match)
                    }
                }
            }
        )
            .take(1)
            .logOnError()
            .onErrorReturn { TargetedMatchResponse.Error(it) }

    /**
     * Team ids outside the fixed supported set are dropped before matching, so a home team outside
     * that set never drives the choice. Returns null only when the tournament filter leaves no
     * matches.
     */
    private fun List<Match>.findSnowflakeMatch(assignedTeamIds: List<Long>, followedTeamIds: List<Long>): Match? {
        return filter { it.tournament.id in supportedTournamentIds && !it.isPostponedOrCancelled }
            .takeIf { filteredMatches -> filteredMatches.isNotEmpty() }
            ?.let { filteredMatches ->
                val relevantTeamIds = assignedTeamIds.filter { teamId -> teamId in supportedTeamIds }
                val followedRelevantTeamIds =
                    followedTeamIds.filter { teamId -> teamId in supportedTeamIds }
                Logger.tag("snowflake").log("Supported: $supportedTournamentIds")
                Logger.tag("snowflake").log("Matches is supportedTournaments: $filteredMatches")
                // Home teams first, then followed teams, otherwise any supported match
                filteredMatches.have(relevantTeamIds)
                    ?: filteredMatches.have(followedRelevantTeamIds)
                    ?: filteredMatches.getRandomMatch()
            }
    }

    /**
     * Returns the first match in list order where either side's team id is in ids. An empty ids
     * list gives null, so the caller falls through to its next choice.
     */
    private fun List<Match>.have(ids: List<Long>): Match? {
        val match = firstOrNull { match -> match.homeTeam.id in ids || match.awayTeam.id in ids }
        Logger.tag("snowflake").log("match = $match")
        return match
    }

    /**
     * The index is floor(random * size), which always falls in 0 until size. For size 3 and random
     * 0.7 that is floor(2.1) = 2. getOrNull gives null on an empty list, but the caller only
     * reaches this on a non-empty one.
     */
    private fun List<Match>.getRandomMatch() = getOrNull(
        floor(Math.random() * size).toInt()
    )

    companion object {

        // Matches outside these tournament ids are never chosen, not even by the random fallback.
        private val defaultTournamentIds = listOf(
            1511L,
            484L,
        )

        private val primaryTeamIds = listOf(
            4493L,
            11413L,
            25252L,
            12034L,
            16152L,
            8826L,
            17524L,
            13102L,
            45729L,
            29331L,
            42293L,
            15263L,
            5701L,
            35465L,
            14945L,
            6406L,
            25392L
        )

        private val secondaryTeamIds = listOf(
            6422L,
            30610L,
            43521L,
            16248L,
            17524L,
            24821L,
            5731L,
            6786L,
            58131L,
            29801L,
            30252L,
            9667L,
            12124L,
            14006L,
            5701L,
            12006L,
            8742L
        )
    }
}
