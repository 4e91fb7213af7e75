/*
 * Builds the enter-phone step of the sign-up wizard. On entry it records the opening time and sets
 * the wizard step to 4, then shows EnterPhone below the toolbar and status bar. Choosing a country
 * opens "select country"; requesting a code logs the time spent here and moves on to "enter code".
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.insets.statusBarsPadding
import kotlin.time.TimeSource
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.logSignUpScreenViewed
import se.velrivik.livescore.profile.ui.phone_selection.EnterPhone

/**
 * Only builds the lambda. The toolbar height is read during composition, so the top padding
 * follows changes to that MutableState.
 */
internal fun EnterPhoneDestination(
    wizardState: WizardState,
    authState: AuthState,
    toolbarHeightDelegate: MutableState<Dp>,
    navController: NavHostController,
    analytics: ProfileAnalytics
): AnimatedComposable = {
    val openedTime = remember { TimeSource.Monotonic.markNow() }
    LaunchedEffect(Unit) { wizardState.step = 4 }

    EnterPhone(
        title = stringResource(R.string.b0),
        authState = authState,
        modifier = Modifier
            .padding(top = toolbarHeightDelegate.value)
            .statusBarsPadding(),
        onClickSelectCountry = { navController.navigate("select country") },
        onCodeRequested = {
            analytics.logSignUpScreenViewed("enter phone", openedTime.elapsedNow())
            with(navController) {
                navigate("enter code") {
                    // Pops back to "enter phone", keeping it, before pushing "enter code", so
                    // anything above it is cleared and Back returns here.
                    popUpTo("enter phone")
                }
            }
        }
    )
}
