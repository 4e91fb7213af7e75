/*
 * Runs the match polling loop under a time limit, cancelling it with TimeoutCancellationException
 * once the timeout passes.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withTimeout
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.platform.UiState
import kotlin.time.Duration

suspend fun produceMatchesWithTimeout(
    timeout: Duration,
    state: MutableState<UiState<List<Match>>>,
    producer: suspend () -> Result<List<Match>>,
    interval: Duration,
    autoRefresh: Boolean,
    refreshWhile: (UiState<List<Match>>) -> Boolean,
) {
    // Whatever state was written before the timeout stays, and the exception propagates to the
    // caller.
    withTimeout(timeout) {
        produceMatches(
            state,
            producer,
            interval,
            autoRefresh,
            refreshWhile
        )
    }
}
