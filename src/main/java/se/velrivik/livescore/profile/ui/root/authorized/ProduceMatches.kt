/*
 * Polls a producer, storing each result in state as Loaded or Error.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import kotlinx.coroutines.delay
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.platform.UiState
import kotlin.time.Duration

suspend fun produceMatches(
    state: androidx.compose.runtime.MutableState<UiState<List<Match>>>,
    producer: suspend () -> Result<List<Match>>,
    interval: Duration,
    autoRefresh: Boolean,
    refreshWhile: (UiState<List<Match>>) -> Boolean,
) {
    // Runs at least once and repeats only while autoRefresh holds and refreshWhile accepts the
    // newest state.
    do {
        state.value = producer().fold(
            onSuccess = { content ->
                UiState.Loaded(content)
            },
            onFailure = { error ->
                UiState.Error(error)
            }
        )

        // Even the final round waits one interval before returning.
        delay(interval)
    } while (autoRefresh && refreshWhile(state.value))
}
