/*
 * Holds the favorite-player data a Compose screen reads: the player, the form of that player's
 * main team in recent matches, and the player's current matches. Each is kept in Compose state, so
 * reads recompose when it changes. load fetches the player first and, once it is known, fetches
 * the team form and current matches in parallel. startAutoUpdates then keeps refetching current
 * matches for whichever player is set, and suggestPlayer swaps in a player picked from remote
 * config.
 */
package se.velrivik.livescore.profile.ui.favorites_selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import logging.Log
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.matchForm
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.mainTeamOrNull
import se.velrivik.livescore.profile.model.currentMatches
import se.velrivik.livescore.profile.model.player
import se.velrivik.livescore.profile.model.recentMatches
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.remote_config.RemoteConfigService

class FavoritePlayerState internal constructor(
    private val remoteConfig: RemoteConfigService,
    private val dataSettings: DataSettings,
    private val client: ForzaClient,
) {
    private val playerState = mutableStateOf<Player?>(null)
    var player: Player?
        get() = playerState.value
        set(value) {
            playerState.value = value
        }

    var lastMatchForm: List<Form>? by mutableStateOf(null)
        internal set

    private val matchesState = mutableStateOf<List<Match>?>(null)
    var matches: List<Match>?
        get() = matchesState.value
        private set(newValue) {
            matchesState.value = newValue
        }

    suspend fun load(playerId: Long) {
        runCatching {
            player(client, playerId).onSuccess {
                player = it
            }.map { p ->
                coroutineScope {
                    // Both loads start together; awaitAll returns their Results in order, and each
                    // branch writes its own state as soon as it succeeds.
                    awaitAll(
                        async {
                            // A player with no main team is not an error: this branch succeeds
                            // with null and lastMatchForm keeps its earlier value.
                            val team = mainTeamOrNull(p) ?: return@async Result.success(null)
                            loadLastMatchForm(team.id).onSuccess {
                                lastMatchForm = it
                            }
                        },
                        async {
                            currentMatches(p)
                        },
                    )
                }
            }.mapCatching { results ->
                // Fails if any of the parallel loads failed
                results.forEach { it.getOrThrow() }
            }
        }.onSuccess {
            Log.info("favorite player load finished")
        }.onFailure {
            Log.error(it, "favorite player load error")
        }
    }

    /**
     * Never returns normally: it refreshes matches, waits updateInterval seconds and calls itself,
     * so it runs until the calling coroutine is cancelled. With no player set it only waits.
     */
    suspend fun startAutoUpdates() {
        player?.let { currentMatches(it) }
        delay(dataSettings.updateInterval.seconds)
        return startAutoUpdates()
    }

    suspend fun suggestPlayer() {
        // random() throws on an empty suggestion list, and a failed fetch sets player to null.
        player = player(
            forzaClient = client,
            playerId = remoteConfig.suggestedPlayers.random()
        ).getOrNull()
    }

    private suspend fun currentMatches(player: Player) =
        client.currentMatches(null, player.id).onSuccess {
            matches = it.playerMatches
        }

    private suspend fun loadLastMatchForm(teamId: Long): Result<List<Form>> =
        runCatching {
            // getOrThrow turns a failed recentMatches call into a failed Result here.
            matchForm(client.recentMatches(teamId).getOrThrow(), teamId)
        }

    companion object {
        fun mock(): FavoritePlayerState =
            FavoritePlayerState(
                remoteConfig = ProfileMock.remoteConfig,
                dataSettings = ProfileMock.dataSettings,
                client = ProfileMock.forzaClient,
            )
    }
}
