/*
 * Builds the summary step of the sign-up wizard. On entry it notes the opening time and sets the
 * wizard step to 3, then shows SummaryScreen with statistics and auth state below the toolbar and
 * status bar. It can open "share" or continue to "enter phone", and only the second path logs the
 * time spent here.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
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

internal fun SummaryDestination(
    wizardState: WizardState,
    statsState: StatisticsState,
    authState: AuthState,
    toolbarHeightDelegate: MutableState<Dp>,
    navController: NavHostController,
    analytics: ProfileAnalytics
): AnimatedComposable = {
    val openedTime = remember { TimeSource.Monotonic.markNow() }
    LaunchedEffect(Unit) {
        // Runs once each time this destination enters composition, not on recomposition. Step 3
        // puts summary just before enter phone, which sets 4.
        wizardState.step = 3
    }

    SummaryScreen(
        statsState = statsState,
        authState = authState,
        modifier = Modifier
            .padding(top = toolbarHeightDelegate.value)
            .statusBarsPadding(),
        onNavigateToShare = {
            with(navController) { navigate("share") }},
        onNavigateToEnterPhone = {
            analytics.logSignUpScreenViewed("summary", openedTime.elapsedNow())
            with(navController) { navigate("enter phone") }
        }
    )
}
