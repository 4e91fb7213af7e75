/*
 * Builds a scrolling women's world cup screen with a title, a banner image over a tournament view,
 * a second title and one row per participating team. The team list is derived rather than fetched
 * directly: the tournament's matches are loaded, both sides of every match are collected, and full
 * team records are then requested for their ids. A produceState coroutine turns that load into a
 * UiState, which toStateList expands into per-row states for the lazy list. The tournament view
 * and the team query share the same tournament id.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.platform.toStateList
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.tournament.rememberTournamentState
import se.velrivik.livescore.platform.components.tournament.Tournament
import se.velrivik.livescore.platform.components.team.TeamSubtitle
import se.velrivik.livescore.platform.components.team.Team

@Composable
fun WomensWC(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val forzaClient = LocalForzaClient.current
    // The same id feeds both rememberTournamentState and the match query, so the banner's
    // tournament and the team list always refer to one tournament.
    val uniqueTournamentId = 566L
    val tournamentState = rememberTournamentState(uniqueTournamentId)
    // If the match fetch fails, getOrNull yields null and the id list becomes empty, so teams is
    // still called with no ids. Teams are deduplicated by equality before filtering, and those
    // with an empty mainColor are dropped. A failure from teams propagates as the Result's
    // failure, and null entries in a successful result are removed.
    val loadTeams: suspend () -> Result<List<Team>> = {
        val matches = forzaClient.matchesOfTournament(uniqueTournamentId).getOrNull()

        val teamIds = matches
            ?.flatMap { listOf(it.awayTeam, it.homeTeam) }
            ?.toSet()
            ?.filter { it.mainColor.isNotEmpty() }
            ?.map { it.id }
            ?: emptySet()

        forzaClient.teams(teamIds.toList()).map { it.filterNotNull() }
    }

    val updateInterval = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
    val timeout = 8100.toDuration(DurationUnit.SECONDS)
    val autoRefresh = false
    // The null key means the producer starts once when this composable enters composition and is
    // not restarted on recomposition.
    val teamsState = produceState<UiState<List<Team>>>(UiState.InProgress(), null) {
        // The 8100 second timeout bounds the whole loop, including any refresh cycles.
        withTimeout(timeout) {
            // Loads the teams, then reloads them after each interval while auto refresh is on
            while (true) {
                value = loadTeams().fold(
                    { UiState.Loaded(it) },
                    { UiState.Error(it) },
                )
                // The delay runs before the autoRefresh check, so with autoRefresh false the teams
                // load once and the producer waits one update interval before exiting.
                delay(updateInterval)
                if (!autoRefresh) {
                    break
                }
            }
        }
    }.value
    val teams = teamsState.toStateList(3)

    // Shared by the tournament view and every team row so they get the same surface background and
    // horizontal padding.
    val itemModifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(horizontal = 8.dp)

    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        item { FullWidthTitleRow(stringResource(id = R.string.womens_world_cup_title)) }
        item {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.womens_world_cup),
                    contentDescription = "Women's World Cup",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                )
                Tournament(
                    tournamentState,
                    itemModifier,
                    true,
                )
            }
        }
        item { FullWidthTitleRow(stringResource(id = R.string.womens_world_cup_team_title)) }

        // Keys are positional, so a row keeps its identity by slot rather than by team if the list
        // order changes.
        itemsIndexed(teams, key = { index, _ -> "team($index)" }) { _, teamState ->
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
                Team(teamState, itemModifier, TeamSubtitle.Followers)
            }
        }
    }
}
