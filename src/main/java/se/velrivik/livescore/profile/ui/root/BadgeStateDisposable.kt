/*
 * Ties a BadgeState's subscription to a Compose disposable effect, so disposing the effect
 * unsubscribes that state.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.runtime.DisposableEffectResult
import se.velrivik.livescore.profile.BadgeState

internal class BadgeStateDisposable(
    private val state: BadgeState
) : DisposableEffectResult {
    override fun dispose() {
        state.unsubscribe()
    }
}
