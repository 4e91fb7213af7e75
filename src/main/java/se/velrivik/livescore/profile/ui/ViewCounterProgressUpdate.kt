/*
 * Copies a counter's fraction into a Compose state so that readers recompose.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.runtime.MutableState

import se.velrivik.livescore.profile.Counter

internal fun updateViewCounterProgress(counter: Counter, progressDelegate: MutableState<Float>) {
    // Each call overwrites the state with the counter's current fraction and keeps no history.
    progressDelegate.value = counter.fraction
}
