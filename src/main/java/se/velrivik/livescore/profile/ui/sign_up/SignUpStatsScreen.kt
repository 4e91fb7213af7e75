/*
 * Builds the wizard's first step, a stats screen, as an AnimatedComposable lambda. On first
 * composition it sets WizardState.step to 0 and marks the opening time with remember, so
 * recomposition keeps the original mark. While this screen is composed, BackHandler catches the
 * system back press and calls onFinish instead of the default back handling. The Next click is
 * handed to LogStatsAndNavigateToFavoriteTeam, which receives analytics, the time mark and
 * navController. The Share click goes to NavigateToShareAction, built from navController.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.activity.compose.BackHandler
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
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.logSignUpScreenViewed

internal fun SignUpStatsScreen(
    wizardState: WizardState,
    onFinish: () -> Unit,
    dirty: Int,
    statsState: StatisticsState,
    toolbarHeight: MutableState<Dp>,
    analytics: ProfileAnalytics,
    navController: NavHostController,
): AnimatedComposable = {
    LaunchedEffect(Unit) { wizardState.step = 0 }

    BackHandler { onFinish() }

    val openedTime = remember { TimeSource.Monotonic.markNow() }
    StatsScreen(
        statsState = statsState,
        modifier = Modifier
            .padding(top = toolbarHeight.value)
            .statusBarsPadding(),
        onClickNext = LogStatsAndNavigateToFavoriteTeam(analytics, openedTime, navController),
        onClickShare = NavigateToShareAction(navController),
    )
}
