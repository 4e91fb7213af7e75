/*
 * Builds the callback run when a favorite player is picked: it logs the screen view, stores the
 * player in the shared auth state, and then navigates to the summary route.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavHostController
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logSignUpScreenViewed
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

/**
 * The duration is read when the pick happens, so it spans from openedTime to the tap, and the
 * player is stored before the navigate call.
 */
@OptIn(ExperimentalTime::class)
internal fun SignUpFavoritePlayerSelected(
    analytics: ProfileAnalytics,
    openedTime: TimeSource.Monotonic.ValueTimeMark,
    authState: AuthState,
    navController: NavHostController
): (Player) -> Unit = { favoritePlayer ->
    analytics.logSignUpScreenViewed(
        "favorite player",
        openedTime.elapsedNow()
    )
    authState.favoritePlayer = favoritePlayer
    navController.navigate("summary")
}
