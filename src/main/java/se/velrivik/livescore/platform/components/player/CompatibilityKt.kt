/*
 * Opens a player's screen from a player contract. The composable reads the context, the navigation
 * intent factory and the referrer from composition locals, and returns a remembered click handler
 * that calls openPlayer. That function builds the player screen intent and starts the activity.
 */
package se.velrivik.livescore.platform.components.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalReferrer

@Composable
fun rememberPlayerLinkHandler(): (PlayerContract) -> Unit {
    val context = LocalContext.current
    val navigationIntents = LocalNavigationIntents.current
    val referrer = LocalReferrer.current
    // With no keys, the lambda keeps the context, factory and referrer read during the first
    // composition.
    return remember {
        { player: PlayerContract -> navigationIntents.openPlayer(player, context, referrer) }
    }
}

fun NavigationIntentFactory.openPlayer(
    player: PlayerContract,
    context: Context,
    referrer: String,
) {
    // The team id comes from minByOrNull on a 0/1 key, which picks the first non-national team.
    // For example, with [national A, club B] it picks B. If every team is national it picks the
    // first team, and with no teams it passes null.
    context.startActivity(
        playerScreenIntent(
            context,
            player.id,
            player.displayName,
            player.teams.minByOrNull { if (it.isNational) 1 else 0 }?.id,
            player.position.name,
            emptyList(),
            emptyList(),
            referrer,
        ),
    )
}
