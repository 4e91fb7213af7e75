/*
 * Draws a team as a horizontally centred column, with its badge loaded from the team's image URL
 * above its name, and takes sizes and text style from the given TeamColumnStyle.
 */
package se.velrivik.livescore.platform.components.team

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.imageUrl

/**
 * A team shown as a column: its badge above its name (written from its callers in the profile).
 */
@Composable
fun TeamColumn(
    team: TeamContract,
    modifier: Modifier = Modifier,
    style: TeamColumnStyle = TeamColumnStyle.teamColumnStyle(),
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The Coil painter is remembered across recompositions and loads the URL in the
        // background. The null content description leaves the badge unannounced, so the name below
        // is what accessibility reads.
        Image(rememberAsyncImagePainter(team.imageUrl), contentDescription = null, modifier = Modifier.size(style.imageSize))
        // The name sits 8dp under the badge and uses the style's text style instead of a fixed
        // typography entry.
        Text(team.name, Modifier.padding(top = 8.dp), style = style.nameTextStyle)
    }
}
