/*
 * Stores a newly picked favorite player in AuthState, first logging an analytics change event when
 * a previous favorite existed.
 */
package se.velrivik.livescore.profile.ui.sign_up

import kotlin.time.TimeSource
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logPlayerChanged

internal class PlayerChangedHandler(
    private val authState: AuthState,
    private val analytics: ProfileAnalytics,
    private val openedTime: TimeSource.Monotonic.ValueTimeMark,
) : (@JvmSuppressWildcards Player) -> Unit {
    override fun invoke(newPlayer: Player) {
        val favoritePlayer = authState.favoritePlayer
        // Picking a first favorite logs nothing; replacing one reports the old and new ids with
        // the time elapsed since openedTime was marked.
        if (favoritePlayer != null) {
            analytics.logPlayerChanged(
                authState.mode,
                favoritePlayer.id,
                newPlayer.id,
                openedTime.elapsedNow(),
            )
        }
        authState.favoritePlayer = newPlayer
    }
}
