/*
 * Exposes a player as Compose state, either wrapping an already loaded contract or fetching one by
 * id, and derives values from that state: the player, its error, its follow flag, its image, its
 * main team and a list of its matches that refreshes on a timer. Readers treat a null state value
 * as still loading. The player and error accessors read that value, and the other accessors build
 * on the player accessor. Follow status and matches also read composition locals for the user,
 * referrer, client and data settings.
 */
package se.velrivik.livescore.platform.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.getImageUrl
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalUser
import se.velrivik.livescore.platform.mutableStateBy
import se.velrivik.livescore.platform.toStateList

/**
 * Starts as an immediate success, since the contract is already at hand and needs no loading.
 */
fun PlayerState(tournament: PlayerContract): State<Result<PlayerContract>> =
    mutableStateOf(Result.success(tournament))

@Composable
@NonRestartableComposable
fun rememberPlayerState(tournament: PlayerContract): State<Result<PlayerContract>> =
    remember { PlayerState(tournament) }

@Composable
@NonRestartableComposable
fun rememberPlayerState(id: Long): State<Result<PlayerContract>?> {
    val client = LocalForzaClient.current
    // The state starts as null and the fetch reruns whenever the id changes.
    return produceState<Result<PlayerContract>?>(null, id) {
        value = player(client, id)
    }
}

/**
 * Gives null while loading and on failure.
 */
val State<Result<PlayerContract>?>.player: PlayerContract?
    get() = derivedStateOf { value?.getOrNull() }.value

/**
 * Gives null while loading and on success.
 */
val State<Result<PlayerContract>?>.error: Throwable?
    get() = derivedStateOf { value?.exceptionOrNull() }.value

val State<Result<PlayerContract>?>.followed: MutableState<Boolean>
    @Composable
    @NonRestartableComposable
    get() {
        val referrer = LocalReferrer.current
        val state = LocalUser.current
        val followedPlayers by state.followedPlayers
        // Remembered without keys, so each read looks up the current player and followed list
        // through state instead of capturing them.
        return remember {
            val isFollowed = derivedStateOf {
                followedPlayers.any { it.id == player?.id }
            }

            // Does nothing while no player is loaded.
            fun toggleFollow(follow: Boolean) = player?.let {
                state.followPlayer(it, follow, referrer)
            }

            // Pairs the derived follow flag with the toggle that asks the user state to follow or
            // unfollow.
            mutableStateBy(isFollowed, ::toggleFollow)
        }
    }

val PlayerContract.image: Painter
    @Composable
    @NonRestartableComposable
    get() = rememberAsyncImagePainter(
        model = this.getImageUrl(),
        contentScale = ContentScale.FillBounds,
        placeholder = playerPlaceholder,
        error = playerPlaceholder
    )

val playerPlaceholder: Painter
    @Composable
    get() = painterResource(id = R.drawable.player_placeholder)

/**
 * Booleans sort false first, so a player with teams [national, club] resolves to the club. A
 * player with only a national team still gets it, and a player with no teams gets null.
 */
val State<Result<PlayerContract>?>.mainTeam: UiState.Loaded<TeamContract>?
    get() = derivedStateOf {
        // Club teams are preferred over national teams
        player?.teams?.minByOrNull { it.isNational }?.let { UiState.Loaded(it) }
    }.value

val State<Result<PlayerContract>?>.matches: List<UiState<MatchContract>>
    @Composable
    @NonRestartableComposable
    get() {
        val client = LocalForzaClient.current
        // Returns no matches until a player is loaded, and does so before any remembered state is
        // created for this call site.
        val currentPlayer = player ?: return emptyList()
        val producer: suspend () -> Result<List<Match>> = {
            currentPlayerMatches(client, currentPlayer.id)
        }
        val autoRefresh = true
        val refreshWhile: (UiState<List<Match>>) -> Boolean = { autoRefresh }
        // The interval from settings is read as seconds, so a value of 30 reloads about every 30
        // seconds plus the fetch time.
        val interval = LocalDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
        // 8100 seconds is 2 hours 15 minutes of polling.
        val timeout = 8100.toDuration(DurationUnit.SECONDS)
        // Reloads the matches every interval until the timeout expires
        val uiState = produceState<UiState<List<Match>>>(UiState.InProgress(), currentPlayer) {
            withTimeout(timeout) {
                do {
                    value = producer().fold(
                        onSuccess = { UiState.Loaded(it) },
                        onFailure = { UiState.Error(it) }
                    )
                    delay(interval)
                } while (autoRefresh && refreshWhile(value))
            }
        }.value
        return uiState.toStateList()
    }
