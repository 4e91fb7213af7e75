/*
 * Drives a sign-in flow as a small navigation graph with three screens: phone entry, code entry
 * and a country picker, all under one toolbar whose close button calls onFinish. One AuthState is
 * shared by every screen. The country picker's state is held here so that its selection can be
 * copied into that AuthState. Control starts on phone entry, moves to code entry once the number
 * is submitted, and ends by calling onFinish when the code is entered. Each of the two entry
 * screens reports to the profile analytics how long it was open when the user moves forward from
 * it.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.google.accompanist.insets.statusBarsPadding
import androidx.navigation.compose.NavHost as AnimatedNavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController as rememberAnimatedNavController

import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.platform.enterHorizontally
import se.velrivik.livescore.platform.enterVertically
import se.velrivik.livescore.platform.exitHorizontally
import se.velrivik.livescore.platform.exitVertically
import se.velrivik.livescore.platform.popEnterHorizontally
import se.velrivik.livescore.platform.popEnterVertically
import se.velrivik.livescore.platform.popExitHorizontally
import se.velrivik.livescore.platform.popExitVertically
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.logSignInScreenViewed
import se.velrivik.livescore.profile.rememberAuthState
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.ui.phone_selection.EnterPhone
import se.velrivik.livescore.profile.ui.phone_selection.SelectCountry
import se.velrivik.livescore.profile.ui.phone_selection.rememberSelectCountryState
import se.velrivik.livescore.profile.ui.sign_up.EnterCode

import kotlin.time.TimeSource

/**
 * When the caller passes no state, SignIn builds its own AuthState in SignIn mode, and onFinish
 * defaults to doing nothing.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SignIn(
    state: AuthState = rememberAuthState(AuthState.Mode.SignIn),
    onFinish: () -> Unit = {},
) {
    // Every route navigates through this one controller, and remembering it keeps the back stack
    // across recompositions.
    val navController = rememberAnimatedNavController()
    // This is kept outside the graph so the chosen country outlives the picker destination after
    // it is popped.
    val countryCodeState = rememberSelectCountryState()
    val analytics = LocalProfileAnalytics.current
    // The effect is keyed by the current country, so it runs on first composition and again on
    // each change of selection, keeping the AuthState's country in step with the picker.
    LaunchedEffect(countryCodeState.currentCountry) {
        state.setCountry(countryCodeState.currentCountry)
    }

    // The Box draws the graph underneath the toolbar, so each screen adds top padding of the app
    // bar height plus the status bar inset to stay below it.
    Box {
        Toolbar(
            navigationIcon = {
                IconButton(onFinish) { Icon(Icons.Default.Close, null) }
            },
            title = {
                Text(stringResource(R.string.sign_in))
            }
        )
        AnimatedNavHost(
            navController = navController,
            startDestination = "sign in enter phone"
        ) {
            // Leaving phone entry slides horizontally when heading to code entry and vertically
            // otherwise, which here means toward the country picker. Returning uses the same check
            // on where the user came from.
            composable("sign in enter phone",
                exitTransition = {
                    if (targetState.destination.route == "sign in enter code") exitHorizontally() else exitVertically()
                },
                popEnterTransition = {
                    if (initialState.destination.route == "sign in enter code") popEnterHorizontally() else popEnterVertically()
                }
            ) {
                Column(
                    Modifier
                        .padding(top = ForzaDefaults.topAppBarHeight)
                        .statusBarsPadding()
                ) {
                    // Time the screen was opened, for the screen-viewed analytics event
                    val openedTime = remember { TimeSource.Monotonic.markNow() }
                    // The arguments are passed by position: a string resource, the shared state, a
                    // modifier, the callback that opens the country picker, and the submit
                    // callback.
                    EnterPhone(
                        stringResource(R.string.r),
                        state,
                        Modifier,
                        { navController.navigate("country picker") },
                        {
                            // The event is logged before navigating, so the elapsed time measures
                            // only this screen.
                            analytics.logSignInScreenViewed(
                                "sign in enter phone",
                                openedTime.elapsedNow()
                            )
                            // The popUpTo is not inclusive, so phone entry stays on the stack
                            // while anything above it is cleared, and going back from code entry
                            // lands here.
                            navController.navigate("sign in enter code") { popUpTo("sign in enter phone") }
                        },
                    )
                }
            }


            composable("sign in enter code",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() }
            ) {
                Column(
                    Modifier
                        .padding(top = ForzaDefaults.topAppBarHeight)
                        .statusBarsPadding()
                ) {
                    // Time the screen was opened, for the screen-viewed analytics event
                    val openedTime = remember { TimeSource.Monotonic.markNow() }
                    // Going back returns to phone entry. When the code is entered, the view time
                    // is logged first and then onFinish ends the flow.
                    EnterCode(
                        authState = state,
                        onClickEditNumber = navController::navigateUp,
                        onCodeEntered = { analytics.logSignInScreenViewed("sign in enter code", openedTime.elapsedNow()); onFinish() },
                    )
                }
            }

            composable("country picker",
                enterTransition = { enterVertically() },
                exitTransition = { exitVertically() },
                popEnterTransition = { popEnterVertically() },
                popExitTransition = { popExitVertically() }
            ) {
                // The selection callback writes straight into AuthState, and the back action pops
                // the picker off the stack.
                SelectCountry(
                    countryCodeState,
                    { state.setCountry(it) },
                    { navController.popBackStack() },
                )
            }
        }
    }
}

/**
 * The preview wraps SignIn in the theme with default arguments, so it builds its own AuthState and
 * its close button does nothing.
 */
@Preview
@Composable
fun SignInPreview() {
    ForzaTheme {
        SignIn()
    }
}
