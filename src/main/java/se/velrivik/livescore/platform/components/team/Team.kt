/*
 * Draws a single team as a Compose row, turning a UiState of a possibly missing team into either a
 * placeholder or a clickable row with badge, name, an optional caption and a follow control.
 * Everything shown is read from the TeamContract, and both the default click and the follow button
 * go through the team's own actions.
 */
package se.velrivik.livescore.platform.components.team

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.FollowAction

/**
 * One team row (written from its callers: the club onboarding lists and the search results): badge,
 * name, the chosen subtitle and a follow button. A click opens the team unless [onClick] is given.
 * While the team is not loaded the row shows the placeholder badge only.
 */
@Composable
fun Team(
    state: UiState<TeamContract?>,
    modifier: Modifier = Modifier,
    subtitle: TeamSubtitle = TeamSubtitle.Gender,
    onClick: (() -> Unit)? = null,
) {
    // Any state that is not Loaded, and a Loaded state holding null, both become null here and so
    // take the placeholder path.
    val team = (state as? UiState.Loaded<TeamContract?>)?.value
    if (team == null) {
        Row(modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(teamPlaceholder, contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(Modifier.height(40.dp))
        }
        // Returning early keeps the placeholder free of click handling and of the follow button.
        return
    }
    val actions = team.actions
    // Because clickable comes before padding, the touch area includes the 8dp vertical padding; a
    // given onClick replaces actions.open rather than running alongside it.
    Row(
        modifier = modifier.clickable { (onClick ?: actions.open)() }.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(team.thumbnailImage, contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.weight(1f)) {
            Text(team.name, style = nameStyle(semibold = true).value)
            val text = when (subtitle) {
                TeamSubtitle.Gender -> team.gender
                // Empty parts are dropped before joining, e.g. region "Sweden" with gender ""
                // gives "Sweden", and both empty give "".
                TeamSubtitle.RegionGender -> listOf(team.region.name, team.gender).filter { it.isNotEmpty() }.joinToString(", ")
                // Missing analytics or a missing count both give an empty string, not "0".
                TeamSubtitle.Followers -> team.analytics?.followersCount?.toString().orEmpty()
            }
            // An empty subtitle from any branch leaves out the caption line, so the name stands
            // alone.
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.caption)
        }
        FollowAction(followed = team.isFollowed(), onFollow = actions.follow)
    }
}
