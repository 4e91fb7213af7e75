/*
 * Draws two equal-width columns side by side, the favorite team on the left and the favorite
 * player on the right, each above a small faded caption. The team is drawn only once its state is
 * loaded, while the player column is always drawn with whatever player the nullable state yields.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.player.PlayerColumn
import se.velrivik.livescore.platform.components.player.player
import se.velrivik.livescore.platform.components.team.TeamColumn
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.platform.R as PlatformR

@Composable
internal fun AuthorizedFavoritesContent(
    favoriteTeamState: UiState<TeamContract>,
    favoritePlayerState: State<Result<PlayerContract>?>?,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns take weight 1f, so after the 20dp gap they split the leftover width evenly,
        // whatever their content.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            (favoriteTeamState as? UiState.Loaded)?.let {
                // Only a UiState.Loaded draws the team; any other state leaves just the spacer and
                // caption, which keep their place in the column.
                TeamColumn(it.value)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Upper-casing with Locale.ROOT keeps the caption the same on every device language,
            // for example Turkish rules for i. It wraps to at most two 12sp lines and then
            // ellipsizes, at 30% opacity.
            Text(
                text = stringResource(PlatformR.string.i).uppercase(Locale.ROOT),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.alpha(0.3f),
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        Spacer(modifier = Modifier.width(20.dp))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The safe call passes null when there is no state at all, so PlayerColumn is still
            // called before any player result exists.
            PlayerColumn(player = favoritePlayerState?.player)
            Spacer(modifier = Modifier.height(4.dp))
            // Styled exactly like the team caption so the two columns line up.
            Text(
                text = stringResource(R.string.o).uppercase(Locale.ROOT),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.alpha(0.3f),
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
