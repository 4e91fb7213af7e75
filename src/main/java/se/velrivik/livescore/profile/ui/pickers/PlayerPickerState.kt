/*
 * Provides players for a picker: a popular list built from remote config suggestions, and a search
 * by word. popularPlayers stays null until loadPopularPlayers assigns it. In Impl it is snapshot
 * state, so reading composables recompose when it is set. The mock returns five copies of one
 * sample player as its popular list.
 */
package se.velrivik.livescore.profile.ui.pickers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.players
import se.velrivik.livescore.platform.components.search.searchPlayer
import se.velrivik.livescore.remote_config.RemoteConfigService

interface PlayerPickerState {

    suspend fun loadPopularPlayers()
    suspend fun searchPlayers(searchWord: String): List<Player>
    /**
     * Null means not loaded yet. A non-null Result holds either the players or the failure from
     * loading.
     */
    val popularPlayers: Result<List<Player>>?

    class Impl(
        private val remoteConfig: RemoteConfigService,
        private val client: ForzaClient
    ): PlayerPickerState {
        // The setter is private, so only loadPopularPlayers changes this value.
        override var popularPlayers by mutableStateOf<Result<List<Player>>?>(null)
            private set

        override suspend fun loadPopularPlayers() {
            // Passes the client and the suggested players read from remote config to players(),
            // and stores the Result it returns.
            popularPlayers = players(client, remoteConfig.suggestedPlayers)
        }


        // Turns a failed search into an empty list, so callers cannot tell an error from a search
        // with no matches.
        override suspend fun searchPlayers(searchWord: String): List<Player> {
            val result = client.searchPlayer(searchWord)
            return if (result.isFailure) {
                emptyList()
            } else {
                // Failure has been ruled out above, so this returns the value and does not throw.
                result.getOrThrow()
            }
        }
    }

    companion object {
        fun mock(): PlayerPickerState {
            return object : PlayerPickerState {
                override suspend fun loadPopularPlayers() {
                    TODO("Not yet implemented")
                }

                override suspend fun searchPlayers(searchWord: String): List<Player> {
                    TODO("Not yet implemented")
                }

                /**
                 * Never null, so the mock always looks already loaded and successful.
                 */
                override val popularPlayers: Result<List<Player>> =
                    Result.success(
                        listOf(
                            ProfileMock.player,
                            ProfileMock.player,
                            ProfileMock.player,
                            ProfileMock.player,
                            ProfileMock.player,
                        )
                    )
            }
        }
    }
}
