/*
 * Shows a suggested favorite team that the user can accept or decline. FavoriteTeamSuggestion gets
 * its task from suggestTeamTask and starts it at first composition only if the auth state has no
 * favorite team. It then crossfades between the team screen, a retry prompt on error, and a
 * progress bar. suggestTeamTask reads the client and user from composition locals and chains
 * fallbacks, so a team is sought from followed, home and popular teams before a random one from a
 * fixed id list.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.components.Retry
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.components.team.TeamColumn
import se.velrivik.livescore.platform.components.team.TeamColumnStyle
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.popularTeams
import se.velrivik.livescore.profile.model.team
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.StatisticsCard

@Composable
fun FavoriteTeamSuggestion(
    statsState: StatisticsState,
    authState: AuthState,
    modifier: Modifier = Modifier,
    onDecline: () -> Unit,
    onAccept: (Team) -> Unit,
) {
    val suggestTeam = suggestTeamTask()
    // Keyed on Unit, so this runs once per entry into composition; a later change of favoriteTeam
    // does not restart or cancel it.
    LaunchedEffect(Unit) {
        if (authState.favoriteTeam == null) {
            suggestTeam.invoke()
        }
    }
    // An existing favorite takes precedence, so the task result is only used when favoriteTeam is
    // null.
    val suggestedTeam = authState.favoriteTeam ?: suggestTeam.result
    Crossfade(targetState = suggestedTeam, modifier = modifier) { team ->
        when {
            // The branch order makes a team win over an error, and an error win over the loading
            // state.
            team != null -> {
                // The header sizes the team column at 120.dp from the h4 style and falls back to
                // SemiBold when h4 sets no font weight.
                FavoriteScreen(
                    title = { Text(stringResource(R.string.teams_title), color = Color.White, style = MaterialTheme.typography.h6) },
                    header = {
                        val h4 = MaterialTheme.typography.h4
                        TeamColumn(
                            team = team,
                            style = TeamColumnStyle.teamColumnStyle(
                                120.dp,
                                h4.fontSize,
                                h4.fontWeight ?: FontWeight.SemiBold,
                                h4.color,
                            ),
                        )
                    },
                    middle = {
                        Column {
                            FollowingCard(statsState)
                            StatisticsCard(statsState)
                        }
                    },
                    onDecline = onDecline,
                    onAccept = { onAccept.invoke(team) },
                )
            }
            // Reached only when there is no team; Retry re-invokes the same task instead of
            // building a new one.
            suggestTeam.error != null -> {
                Retry { suggestTeam.invoke() }
            }
            else -> {
                // Covers every state with neither a team nor an error, including a task that is
                // still running.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LinearProgressIndicator()
                }
            }
        }
    }
}

/**
 * The action keeps the first team of whichever list succeeds: with followed teams [A, B], the
 * result is A, and home and popular teams are never requested. getOrThrow turns a failed
 * popular-teams result into a thrown failure, so the random fallback still runs.
 */
@Composable
fun suggestTeamTask(): Task<Team> {
    // The task uses whichever client and user the surrounding composition provides.
    val client = LocalForzaClient.current
    val user = LocalUser.current

    // Picks one id at random on each call and fetches it; since this is the last step, a failed
    // fetch here becomes the task's failure.
    suspend fun fallbackTeam(client: ForzaClient): Result<Team> {
        return team(client, listOf(19578L, 27048L, 5644L, 39569L, 55935L, 5398L, 5891L, 54629L, 14982L, 27508L, 5059232L, 11981L, 7007315L, 7276L, 29925L, 6803L, 44631L, 23429L, 11322L, 9363L).random())
    }

    // Each recoverCatching runs only after a failure; an empty followed or home list counts as one.
    // An empty popular list makes first() throw, and the final step then fetches a random team.
    return createTask(action = {
        // Followed teams, then home teams, then popular teams; a random team from a fixed list as last resort
        runCatching { user.followedTeams.value.also { check(it.isNotEmpty()) } }
            .recoverCatching { user.homeTeams.value.also { check(it.isNotEmpty()) } }
            .recoverCatching { popularTeams(client).getOrThrow() }
            .mapCatching { it.first() }
            .recoverCatching { fallbackTeam(client).getOrThrow() }
    })
}

@Preview
@Composable
fun FavoriteTeamSuggestionPreview() {
    // The theme wrapper supplies the MaterialTheme typography that the title and header read.
    ForzaTheme {
        FavoriteTeamSuggestion(statsState = StatisticsState.mock(), authState = AuthState.mock(), modifier = Modifier, onDecline = {}, onAccept = {})
    }
}
