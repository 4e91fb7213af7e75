/*
 * Builds the composable body of a team card: a clickable full-width team header, the team's main
 * tournament name, its recent form and its list of matches. The returned lambda reads the current
 * user, referrer, client and data settings from composition locals each time it composes. Each
 * loaded value comes from a produceState keyed on the team, so loading restarts when the team
 * changes. Until a loader produces a value, the card shows the initial one: null, an empty list or
 * an in-progress state. The team argument must be a TeamContract, because the code casts it to
 * that type.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.getSubtitle
import se.velrivik.livescore.platform.toStateList
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.components.match.Match
import se.velrivik.livescore.platform.components.team.Actions
import se.velrivik.livescore.platform.components.team.TeamColumn
import se.velrivik.livescore.platform.components.team.rememberTeamLinkHandler

internal fun AuthorizedCardContent(
    team: Any,
): @Composable k_2.() -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val fillMaxWidth = Modifier.fillMaxWidth()
        val authState = LocalUser.current
        val referrer = LocalReferrer.current
        val rememberTeamLinkHandler = rememberTeamLinkHandler()
        // Keyed on team, user and referrer, so the Actions are rebuilt when any of them changes.
        val actions = remember(team, authState, referrer) {
            Actions(
                { authState.followTeam(team as TeamContract, it, referrer) },
                { rememberTeamLinkHandler(team as TeamContract) },
            )
        }
        TeamColumn(
            team,
            fillMaxWidth.clickable(onClick = actions.open).padding(top = 0x20.dp),
        )
        val forzaClient = LocalForzaClient.current
        // After this cast, team is treated as a TeamContract for the rest of the block, and a null
        // tournament shows as an empty subtitle.
        val tournamentState = produceState<Tournament?>(null, team as TeamContract,
            mainTournamentLoader(forzaClient, team))
        Text(
            tournamentState.value?.name.orEmpty(),
            style = MaterialTheme.typography.getSubtitle(),
        )
        val forzaClient2 = LocalForzaClient.current
        val formState = produceState(emptyList(), team,
            formLoader(forzaClient2, team))
        TeamForm(
            formState.value,
            Modifier.padding(top = 0x8.dp),
        )
        Spacer(Modifier.height(0x8.dp))
        val forzaClient3 = LocalForzaClient.current
        val matchesLoader = matchesLoader(forzaClient3, team)
        // The setting is a number of seconds, so a value of 30 becomes a 30-second Duration for
        // the poller.
        val updateInterval = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
        val weekInProgress = produceState(UiState.InProgress(), team,
            matchPoller(8100.toDuration(DurationUnit.SECONDS), matchesLoader,
                updateInterval,
                true, matchFilter(true)))
        // Each entry of the state's list becomes one Match row, in list order.
        val iterator = weekInProgress.value.toStateList().iterator()
        while (iterator.hasNext()) {
            Match(iterator.next())
        }
    }
}
