/*
 * Builds the signed-in profile card as a full-width clickable column that shows the player, the
 * player's main team with its recent form, and a list of matches. A click anywhere on the card
 * goes through PlayerOpenAction and opens the current player. The team's form loads asynchronously
 * through loadForm.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.subtitle
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.platform.components.player.PlayerColumn
import se.velrivik.livescore.platform.components.player.mainTeam
import se.velrivik.livescore.platform.components.player.matches
import se.velrivik.livescore.platform.components.player.player
import se.velrivik.livescore.utils.uikit.displayName

@Composable
internal fun AuthorizedCardContent(
    thisRun: State<Result<PlayerContract>>,
    openPlayer: (PlayerContract) -> Unit
) {
    // The click action is remembered with thisRun and openPlayer as keys, so recomposition reuses
    // one instance until either changes.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().clickable(
            onClick = remember(thisRun, openPlayer) { PlayerOpenAction(thisRun, openPlayer) }
        ).padding(top = 32.dp)
    ) {
        PlayerColumn(thisRun.player)
        // The team name, client lookup and form loader exist only while mainTeam is non-null.
        thisRun.mainTeam?.also { team ->
            Text(
                text = team.value.displayName(stringResource(R.string.team_display_name)),
                style = MaterialTheme.typography.subtitle
            )
            val client = LocalForzaClient.current
            // Recent form of the team, empty until loaded or when loading fails
            val form = produceState(emptyList<Form>(), team.value) {
                loadForm(client, team.value, this)
            }
            TeamForm(
                form.value,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Matches render in the order thisRun.matches gives them, and an empty list adds nothing
        // below the spacer.
        for (match in thisRun.matches) {
            Match(match)
        }
    }
}
