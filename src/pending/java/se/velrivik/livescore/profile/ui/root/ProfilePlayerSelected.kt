/*
 * Handles a player chosen in the picker by calling updateProfile. It passes along the picker's
 * opened time and the coroutine scope, profile state, analytics and auth state it was built with.
 */
package se.velrivik.livescore.profile.ui.root

import kotlinx.coroutines.CoroutineScope

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.ProfileState

import kotlin.time.TimeSource

internal class ProfilePlayerSelected(
    private val openedTime: TimeSource.Monotonic.ValueTimeMark,
    private val coroutineScope: CoroutineScope,
    private val profileState: ProfileState,
    private val analytics: ProfileAnalytics,
    private val authState: AuthState,
) : (Player) -> Unit {

    /**
     * Only the player's id is passed on, together with the openedTime captured when the picker
     * first composed.
     */
    override fun invoke(it: Player) {
        println(">>> U $it")
        updateProfile(
            coroutineScope = coroutineScope,
            profileState = profileState,
            analytics = analytics,
            authState = authState,
            openedTime = openedTime,
            playerId = it.id,
        )
    }
}
