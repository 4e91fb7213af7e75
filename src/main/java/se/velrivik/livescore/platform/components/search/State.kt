/*
 * Builds Compose search states that keep the typed text across recreation and query the backend
 * after a 500 ms pause. Each composable passes the text to produceState as its key, so every edit
 * cancels the pending query and starts a new one. The returned object reads and writes those same
 * state holders.
 */
package se.velrivik.livescore.platform.components.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.Result
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.platform.components.LocalForzaClient

/**
 * True only when there is no top hit and the team, player and tournament lists are all empty.
 */
fun Search.isEmpty() = topHit == null && teams.isEmpty() && players.isEmpty() && tournaments.isEmpty()

@Composable
fun rememberPlayerSearchState(): PlayerSearchState {
    val client = LocalForzaClient.current
    val searchText = rememberSaveable { mutableStateOf("") }
    val result = produceState(
        initialValue = emptyList<Player>(),
        key1 = searchText.value,
    ) {
        // Fewer than two characters issues no query and leaves the last result in place, so going
        // from "ab" to "a" keeps the hits for "ab".
        if (searchText.value.length < 2) {
            return@produceState
        }

        // Debounce typing before querying the backend
        delay(500.toDuration(DurationUnit.MILLISECONDS))
        // A failed search yields an empty list rather than an error.
        value = client.searchPlayer(searchText.value).getOrDefault(emptyList())
    }
    // Created once: the object holds no data of its own and reads through to the state holders
    // above, so recomposition sees new values.
    return remember {
        object : PlayerSearchState {
            override val result: List<Player>
                get() = result.value
            override var searchText: String
                get() = searchText.value
                set(value) {
                    searchText.value = value
                }
        }
    }
}

@Composable
fun rememberTeamSearchState(): TeamSearchState {
    val client = LocalForzaClient.current
    val searchText = rememberSaveable { mutableStateOf("") }
    val result = produceState(
        initialValue = emptyList<Team>(),
        key1 = searchText.value,
    ) {
        if (searchText.value.length < 2) {
            return@produceState
        }

        // Debounce typing before querying the backend
        delay(500.toDuration(DurationUnit.MILLISECONDS))
        value = client.searchTeam(searchText.value).getOrDefault(emptyList())
    }
    return remember {
        object : TeamSearchState {
            override val result: List<Team>
                get() = result.value
            override var searchText: String
                get() = searchText.value
                set(value) {
                    searchText.value = value
                }
        }
    }
}


@Composable
fun rememberSearchState(): SearchState {
    val client = LocalForzaClient.current
    val searchText = rememberSaveable { mutableStateOf("") }
    val inProgress = remember {
        mutableStateOf(false)
    }
    val result = produceState<Result<Search>?>(
        initialValue = null,
        key1 = searchText.value
    ) {
        // A single character matches no branch, so the result and inProgress keep their previous
        // values; only an empty field clears the result to null.
        when (searchText.value.length) {
            0 -> {
                inProgress.value = false
                value = null
            }
            in 2..Int.MAX_VALUE -> {
                // Debounce typing before querying the backend
                delay(500.toDuration(DurationUnit.MILLISECONDS))
                // Set only after the debounce, so the flag stays false while the user is still
                // typing.
                inProgress.value = true
                try {
                    value = client.search(searchText.value)
                } finally {
                    // Runs even when a new keystroke cancels the coroutine mid-request, so the
                    // flag cannot stay true.
                    inProgress.value = false
                }
            }
        }
    }
    return remember {
        object : SearchState {
            override val inProgress: Boolean
                get() = inProgress.value
            override val result: Result<Search>?
                get() = result.value
            override var searchText: String
                get() = searchText.value
                set(value) {
                    searchText.value = value
                }
        }
    }
}
