/*
 * Returns destination content that shows ShareStats with the given statistics state, a modifier
 * composed from StatusBarsPaddingModifier, and a back action that pops the navigation stack; the
 * scope and back stack entry go unused.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.ShareStats

internal fun ShareStatsScreen(
    statsState: StatisticsState,
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    ShareStats(
        statsState,
        Modifier.composed(factory = StatusBarsPaddingModifier),
        ShareStatsOnBack(navController)
    )
}
