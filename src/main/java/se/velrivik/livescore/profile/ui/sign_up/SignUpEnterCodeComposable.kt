/*
 * Builds the content of the sign-up code-entry destination. It sets the wizard to step 5 and shows
 * EnterCode padded below the toolbar and status bar. Back navigates up. Completion logs how long
 * the screen was open and then moves to the "profile created" route.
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
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logSignUpScreenViewed

@OptIn(ExperimentalAnimationApi::class, ExperimentalTime::class)
internal fun SignUpEnterCodeComposable(
    wizardState: WizardState,
    authState: AuthState,
    toolbarHeightState: MutableState<Dp>,
    navController: NavHostController,
    analytics: ProfileAnalytics,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    {
        val openedTime = remember { TimeSource.Monotonic.markNow() }
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once each time this destination enters
            // composition and not on recompositions.
            wizardState.step = 5
        }
        EnterCode(
            authState,
            Modifier
                .padding(top = toolbarHeightState.value)
                .statusBarsPadding(),
            { navController.navigateUp() },
            {
                // openedTime is remembered at first composition, so the logged duration spans from
                // first display to completion, and it is recorded before navigating away.
                analytics.logSignUpScreenViewed(
                    "enter code",
                    openedTime.elapsedNow()
                )
                // The route string has to match a destination registered in the nav graph, or
                // navigation fails at runtime.
                navController.navigate("profile created")
            }
        )
    }
