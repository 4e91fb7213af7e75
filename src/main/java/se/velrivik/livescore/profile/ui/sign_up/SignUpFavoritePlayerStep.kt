/*
 * Builds the composable content for the sign-up favorite-player step. It marks the wizard as being
 * on step two and shows the favorite-player suggestion below the toolbar and status bar. It wires
 * two callbacks, one to open the select player screen and one to record the chosen player.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.favorites_selection.FavoritePlayerSuggestion
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

/**
 * The LaunchedEffect is keyed on Unit, so the step is set once when this content enters
 * composition, not on every recomposition. The top padding reads the toolbar height from a
 * MutableState, so a change in height recomposes and shifts the content. The status bar inset is
 * added on top of that height: a 56dp toolbar and a 24dp status bar put the content 80dp down.
 */
@OptIn(ExperimentalTime::class)
internal fun SignUpFavoritePlayerStep(
    wizardState: WizardState,
    statsState: StatisticsState,
    authState: AuthState,
    toolbarHeightDelegate: MutableState<Dp>,
    navController: NavHostController,
    analytics: ProfileAnalytics
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {

    // Time the step was first shown, used for the analytics duration
    val openedTime = remember { TimeSource.Monotonic.markNow() }

    LaunchedEffect(Unit, SignUpSetStepTwoEffect(wizardState))

    FavoritePlayerSuggestion(
        statsState,
        authState,
        Modifier
            .padding(top = toolbarHeightDelegate.value)
            .composed(factory = StatusBarsPaddingModifier),
        SignUpNavigateToSelectPlayer(navController),
        SignUpFavoritePlayerSelected(analytics, openedTime, authState, navController)
    )
}
