/*
 * Turns per-team, per-tournament player statistics into screen content. For each team, the
 * extension on the team map builds a list that starts with a team filter item. Each tournament's
 * statistics are then expanded by toPlayerStatsItems through PlayerStatsBuilder into general,
 * offense, defense, goalkeeper and discipline rows. Each value is either a localized string or
 * null.
 */
package se.velrivik.livescore.screens.entity.player.stats.mapper

import android.content.Context
import se.velrivik.livescore.domain.PlayerStatistics
import se.velrivik.livescore.domain.PlayerStats
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsState
import java.util.Locale

/**
 * The team and tournament indexes and the tournament are passed to the builder. Rows are added in
 * a fixed category order, and the result is whatever build returns.
 */
private fun PlayerStatistics.toPlayerStatsItems(
        context: Context,
        teamIndex: Int,
        tournamentIndex: Int,
        tournament: Tournament?
): List<PlayerStatsItem> = PlayerStatsBuilder(
        teamIndex,
        tournamentIndex,
        tournament
).apply {

    // General Stats
    addGeneralStatistic(R.string.D, matchesPlayed.asPositiveLocalizedOrNull())
    // Starts is derived from played minus substituted in. A zero or negative result becomes null
    // here.
    addGeneralStatistic(R.string.E, getMatchesStarted().asPositiveLocalizedOrNull())
    addGeneralStatistic(R.string.G, minutesPlayed.asPositiveLocalizedOrNull())
    addGeneralStatistic(R.string.c0, getSubstitutionsInOut(context))

    // Offense Stats
    addOffenseStatistic(R.string.u, goalsScored.asPositiveLocalizedOrNull())
    // Null when no goals or minutes are recorded, because the helper returns null before this
    // filter.
    addOffenseStatistic(R.string.H, getMinutesPlayedPerGoal().asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.c, assists.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.v, goalsByHead.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.Q, goalsByPenalty.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.Z, shotsOnTarget.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.Y, shotsOffTarget.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.g0, getPassesSuccessfulPercentage(context))
    addOffenseStatistic(R.string.e0, getCrossesSuccessfulPercentage(context))
    addOffenseStatistic(R.string.f0, getLongPassesSuccessfulPercentage(context))
    addOffenseStatistic(R.string.e, chancesCreated.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.h, cornerKicks.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.L, offsides.asPositiveLocalizedOrNull())
    addOffenseStatistic(R.string.O, penaltiesMissed.asPositiveLocalizedOrNull())

    // Defense Stats
    addDefenseStatistic(R.string.h0, getTacklesSuccessfulPercentage(context))
    addDefenseStatistic(R.string.y, interceptions.asPositiveLocalizedOrNull())
    addDefenseStatistic(R.string.M, ownGoals.asPositiveLocalizedOrNull())

    // Goalkeeper Stats
    addGoalkeeperStatistic(R.string.f, cleanSheets.asPositiveLocalizedOrNull())
    addGoalkeeperStatistic(R.string.N, penaltiesFaced.asPositiveLocalizedOrNull())
    addGoalkeeperStatistic(R.string.P, getPenaltiesSavedPercentage(context))
    addGoalkeeperStatistic(R.string.X, shotsFaced.asPositiveLocalizedOrNull())

    // Discipline Stats
    addDisciplineStatistic(R.string.s0, getYellowCardsTotal().asPositiveLocalizedOrNull())
    addDisciplineStatistic(R.string.U, getRedCardsTotal().asPositiveLocalizedOrNull())
}.build()

/**
 * Zero, negative and null values all become null. Positive values are formatted with the device's
 * default locale, so digits follow that locale.
 */
private fun Int?.asPositiveLocalizedOrNull() = if (this != null && this > 0) {
    String.format(Locale.getDefault(), "%1\$d", this)
} else {
    null
}

/**
 * teams comes from keys, and teamIndex from entries, so the index of each team matches its
 * position in teams. If two teams share an id, associate keeps the later entry.
 */
internal fun Map<Team, List<PlayerStats>>.toPlayerStatsStateContentChanged(context: Context): PlayerStatsState.Content.Changed {
    val teams = keys.toList()
    val byTeamIdsMap = entries.withIndex().associate { (teamIndex, entry) ->
        val (team, teamStats) = entry
        // Every team's list starts with a TeamFilter holding all teams and that team's id,
        // followed by the tournament rows in input order.
        team.id to arrayListOf<PlayerStatsItem>().also { result ->
            result.add(PlayerStatsItem.TeamFilter(teams, team.id))
            teamStats.forEachIndexed { tournamentIndex, tournamentStats ->
                result.addAll(tournamentStats.statistics.toPlayerStatsItems(context, teamIndex, tournamentIndex, tournamentStats.tournament))
            }
        }
    }
    // The first team is selected by default. An empty map gives empty lists and a null selection.
    return PlayerStatsState.Content.Changed(teams, byTeamIdsMap, teams.firstOrNull()?.id)
}
