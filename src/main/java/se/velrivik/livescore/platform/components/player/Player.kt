/*
 * Draws one player as a tappable row with a 40dp photo beside the display name and a caption line,
 * taking the player from a Compose State that holds a Result. Reading that State during
 * composition makes the row recompose when the result changes.
 */
package se.velrivik.livescore.platform.components.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.PlayerContract

/**
 * A player row: photo, name and (optionally) position and first team. Nothing is drawn while the
 * player has not loaded. Written from its callers (search list, profile player picker).
 */
@Composable
fun Player(
    result: State<Result<PlayerContract>>,
    modifier: Modifier = Modifier,
    showRating: Boolean = true,
    showPosition: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // A failed Result gives null, so the function returns before emitting any layout.
    val player = result.value.getOrNull() ?: return
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // The clickable sits outside the padding, so the 8dp vertical padding is part of the touch
    // area.
    Row(modifier.then(clickModifier).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(player.image, contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(player.displayName, style = MaterialTheme.typography.body2)
            // Position "Forward" and a first team "Lund" give "Forward · Lund"; with showPosition
            // false and no teams, the list is empty and the string is "".
            val subtitle = listOfNotNull(
                player.position.name.takeIf { showPosition },
                player.teams.firstOrNull()?.name
            ).joinToString(" · ")
            // An empty subtitle adds no caption, so the row keeps only the name's height.
            if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
        }
    }
}
