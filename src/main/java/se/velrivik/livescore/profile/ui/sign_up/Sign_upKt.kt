/*
 * Builds the sign-up wizard as one navigation host under a progress toolbar. State created once in
 * SignUp, covering auth, statistics, country selection, toolbar height, wizard progress and
 * analytics, is handed to each destination factory. The steps share data and navigate only through
 * these objects and the nav controller. Two effects bridge state: the chosen country is pushed
 * into AuthState, and statistics progress is copied into WizardState. Progress turns
 * WizardState.progress into an animated bar beside a close button that calls onFinish.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.velrivik.livescore.profile.R
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost as AnimatedNavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController as rememberAnimatedNavController
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.platform.enterHorizontally
import se.velrivik.livescore.platform.exitHorizontally
import se.velrivik.livescore.platform.popEnterHorizontally
import se.velrivik.livescore.platform.popExitHorizontally
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.rememberAuthState
import se.velrivik.livescore.profile.rememberStatisticsState
import se.velrivik.livescore.profile.ui.phone_selection.rememberSelectCountryState

/** Shared composable lambdas of the sign up screen. */
object `ComposableSingletons$Sign_upKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
                painter = painterResource(R.drawable.c),
                contentDescription = ""
        )
    }
}

/**
 * Hosts the whole sign-up wizard. The progress toolbar is drawn first in the Box, and every route
 * is drawn over it. Steps that pad their top by toolbarHeight leave the toolbar visible, while the
 * fillMaxSize pickers without that padding take the full area. Flow: stats → favorite team →
 * favorite player → summary → enter phone → enter code → profile created.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SignUp(
    authState: AuthState = rememberAuthState(AuthState.Mode.SignUp),
    statsState: StatisticsState = rememberStatisticsState(),
    onFinish: () -> Unit,
) {
    // One controller, shared by every destination factory that navigates.
    val navController = rememberAnimatedNavController()
    // Shared by the "select country" route and the effect below that pushes its choice into
    // authState.
    val currentPhoneCodeState = rememberSelectCountryState()
    // The MutableState itself is passed on, not its value, so every step holding it sees later
    // changes. It starts at the default top app bar height.
    val toolbarHeight = remember { mutableStateOf(ForzaDefaults.topAppBarHeight) }
    // Kept with remember, not rememberSaveable, so it survives recomposition but is rebuilt if the
    // activity is recreated.
    val wizardState = remember { WizardState(6) }
    val analytics = LocalProfileAnalytics.current
    // Runs on first composition with the initial country and again each time currentCountry
    // changes, calling setCountry with the new value.
    LaunchedEffect(currentPhoneCodeState.currentCountry) {
        authState.setCountry(currentPhoneCodeState.currentCountry)
    }
    // Re-runs whenever statsState.progress changes and copies it into the wizard state that the
    // toolbar bar animates.
    LaunchedEffect(statsState.progress){
        wizardState.statsProgress = statsState.progress
    }
    Box {
        Progress(wizardState, onFinish)
        // Routes that leave a transition unset fall back to these. Every route therefore animates
        // with the same four functions, either stated or inherited. The wizard opens on "stats".
        AnimatedNavHost(
            navController = navController,
            startDestination = "stats",
            enterTransition = { enterHorizontally() },
            exitTransition = { exitHorizontally() },
            popEnterTransition = { popEnterHorizontally() },
            popExitTransition = { popExitHorizontally() },
        ) {
            composable(
                route = "stats",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = SignUpStatsScreen(wizardState, onFinish, 0, statsState, toolbarHeight, analytics, navController),
            )
            composable(
                route = "favorite team",
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                content = SignUpFavoriteTeamScreen(wizardState, statsState, authState, 0, toolbarHeight, navController, analytics),
            )
            composable(
                route = "favorite player",
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                content = SignUpFavoritePlayerStep(wizardState, statsState, authState, toolbarHeight, navController, analytics),
            )
            composable(
                route = "summary",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = SummaryDestination(wizardState, statsState, authState, toolbarHeight, navController, analytics),
            )
            composable(
                route = "enter phone",
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                content = EnterPhoneDestination(wizardState, authState, toolbarHeight, navController, analytics),
            )
            // Uses only the host's transitions.
            composable(
                route = "enter code",
                content = SignUpEnterCodeComposable(wizardState, authState, toolbarHeight, navController, analytics),
            )
            // The only wizard step given onFinish, besides "stats" and the toolbar's close button.
            composable(
                route = "profile created",
                content = SignUpProfileCreatedComposable(wizardState, analytics, toolbarHeight, onFinish),
            )
            // The picker, country and share routes get no WizardState, so they cannot change the
            // progress value.
            composable(
                route = "select team",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = TeamPickerContent(authState, analytics, navController),
            )
            composable(
                route = "select player",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = PlayerPickerContent(authState, analytics, navController),
            )
            composable(
                route = "select country",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = SelectCountryScreen(currentPhoneCodeState, authState, navController),
            )
            // Needs only the statistics state and the controller to return.
            composable(
                route = "share",
                enterTransition = { enterHorizontally() },
                exitTransition = { exitHorizontally() },
                popEnterTransition = { popEnterHorizontally() },
                popExitTransition = { popExitHorizontally() },
                content = ShareStatsScreen(statsState, navController),
            )
        }
    }
}

/**
 * Draws the close button and the progress bar. The KDoc on SignUp explains why it is composed
 * beneath the routes.
 */
@Composable
private fun Progress(
    wizardState: WizardState,
    onFinish: () -> Unit,
) {
    // Delegating to the animated State makes this composable read the value on each animation
    // frame.
    val progress by wizardState.animatedProgress
    Toolbar(
        navigationIcon = {
            IconButton(onClick = onFinish) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        },
        title = { Row {
            // The weight lets the bar take the title slot's free width, and the 56.dp spacer after
            // it keeps the bar's end away from the right edge.
            LinearProgressIndicator(
                progress = progress,
                color = MaterialTheme.colors.secondary,
                modifier = Modifier
                    .weight(1F)
                    .height(6.dp)
                    .clip(shape = RoundedCornerShape(3.dp)),
                backgroundColor = Color.Black.copy(alpha = 0.2F),
            )
            Spacer(modifier = Modifier.width(56.dp))
        } }
    )
}

/**
 * The getter is Composable, so it can only be read during composition. When progress jumps, for
 * example from 0.2 to 0.4, the bar eases from its current animated value with the standard
 * progress indicator spec.
 */
private val WizardState.animatedProgress: State<Float>
    @Composable
    get() = animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
