/*
 * Saves a newly picked favorite team in AuthState, logging an analytics change event first when a
 * previous favorite team was set.
 */
package se.velrivik.livescore.profile.ui.sign_up

import kotlin.time.TimeSource
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logTeamChanged

internal class TeamChangedHandler(
    private val authState: AuthState,
    private val analytics: ProfileAnalytics,
    private val openedTime: TimeSource.Monotonic.ValueTimeMark,
) : (@JvmSuppressWildcards Team) -> Unit {
    override fun invoke(newTeam: Team) {
        val favoriteTeam = authState.favoriteTeam
        // A first pick logs nothing; replacing a team reports the current mode, old and new ids,
        // and the time elapsed since openedTime was marked.
        if (favoriteTeam != null) {
            analytics.logTeamChanged(
                authState.mode,
                favoriteTeam.id,
                newTeam.id,
                openedTime.elapsedNow(),
            )
        }
        authState.favoriteTeam = newTeam
    }
}
