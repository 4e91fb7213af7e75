/*
 * Shows a suggested favorite player with accept and decline actions. If the auth state already
 * holds a favorite player, that player is shown. Otherwise a task is run once to load a random
 * player from the remote config's suggestion list. Crossfade switches between a progress bar, a
 * retry control on error, and the suggestion screen with the following and statistics cards.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.Retry
import se.velrivik.livescore.platform.components.player.PlayerColumn
import se.velrivik.livescore.platform.components.player.PlayerColumnStyle
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.LocalRemoteConfig
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.player
import se.velrivik.livescore.profile.ui.FollowingCard
import se.velrivik.livescore.profile.ui.StatisticsCard

@Composable
fun FavoritePlayerSuggestion(
    statsState: StatisticsState,
    authState: AuthState,
    modifier: Modifier = Modifier,
    onDecline: () -> Unit,
    onAccept: (Player) -> Unit
) {
    val suggestPlayer = suggestPlayerTask()

    // Keyed on Unit, this runs only when the composable enters composition, so recompositions
    // never start a second load.
    LaunchedEffect(Unit) {
        if (authState.favoritePlayer == null) suggestPlayer()
    }

    // An existing favorite always wins over the loaded suggestion; the value stays null while
    // loading or after a failure.
    val player = authState.favoritePlayer ?: suggestPlayer.result

    // The inner player shadows the outer one, so each crossfade frame uses the value it was
    // started with.
    Crossfade(player, modifier) { player ->
        if (player != null)
            FavoriteScreen(
                subtitle = { Text(text = stringResource(R.string.player_suggestion_subtitle)) },
                header = { PlayerColumn(player, style = PlayerColumnStyle.Big) },
                middle = {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        FollowingCard(statsState)
                        StatisticsCard(statsState)
                    }
                },
                onDecline = onDecline,
                onAccept = { onAccept(player) }
            )
        else if (suggestPlayer.error != null) {
            // Retrying reruns the whole action, so a different random id may be chosen.
            Retry { suggestPlayer() }
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LinearProgressIndicator()
            }
        }
    }
}

@Composable
fun suggestPlayerTask(): Task<Player> {
    val client = LocalForzaClient.current
    val remoteConfig = LocalRemoteConfig.current
    // Picks a random player id from the remote config and loads that player
    return createTask(action = {
        runCatching {
            // random() throws on an empty list; runCatching turns that, a failed conversion, or a
            // failed load into a failed Result.
            val playerId = remoteConfig.suggestedPlayers.random().toLong()
            player(client, playerId).getOrThrow()
        }
    })
}

@Preview
@Composable
fun FavPlayerScreenPreview() {
    ForzaTheme {
        // The no-op callbacks keep the preview free of side effects.
        FavoritePlayerSuggestion(
            StatisticsState.mock(),
            AuthState.mock(),
            onAccept = {},
            onDecline = {}
        )
    }
}
