/*
 * Builds the wizard's favorite-team step as an AnimatedComposable lambda for the navigation graph
 * to show. On first composition it sets WizardState.step to 1. It also marks the opening time,
 * which remember keeps across recompositions so the mark is not reset. FavoriteTeamSuggestion
 * drives the rest: declining goes to "select team", while accepting logs the time spent, stores
 * the chosen team on authState and then moves to "favorite player".
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.insets.statusBarsPadding
import kotlin.time.TimeSource
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.logSignUpScreenViewed
import se.velrivik.livescore.profile.ui.favorites_selection.FavoriteTeamSuggestion

/**
 * Only the accept path logs analytics and writes favoriteTeam. Declining does neither, so
 * authState keeps whatever team it already held.
 */
internal fun SignUpFavoriteTeamScreen(
    wizardState: WizardState,
    statsState: StatisticsState,
    authState: AuthState,
    dirty: Int,
    toolbarHeight: MutableState<Dp>,
    navController: NavHostController,
    analytics: ProfileAnalytics,
): AnimatedComposable = {
    val openedTime = remember { TimeSource.Monotonic.markNow() }

    LaunchedEffect(Unit) { wizardState.step = 1 }

    FavoriteTeamSuggestion(
        statsState,
        authState,
        modifier = Modifier.padding(top = toolbarHeight.value).statusBarsPadding(),
        onDecline = {
            navController.navigate("select team")
        },
        onAccept = { team ->
            analytics.logSignUpScreenViewed(screen = "favorite team", timeSpent = openedTime.elapsedNow())
            authState.favoriteTeam = team
            navController.navigate("favorite player")
        },
    )
}
