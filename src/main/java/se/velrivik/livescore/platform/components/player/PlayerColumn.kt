package se.velrivik.livescore.platform.components.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.PlayerContract

/**
 * A player shown as a column: photo above name; nothing while the player is null (not loaded).
 * Big is the larger photo (written from its callers in the profile).
 */
@Composable
fun PlayerColumn(
    player: PlayerContract?,
    modifier: Modifier = Modifier,
    style: PlayerColumnStyle = PlayerColumnStyle.Default,
) {
    if (player == null) return
    val size = if (style == PlayerColumnStyle.Big) 120.dp else 80.dp
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(player.image, contentDescription = null, modifier = Modifier.size(size))
        Text(
            player.displayName,
            Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
    }
}
