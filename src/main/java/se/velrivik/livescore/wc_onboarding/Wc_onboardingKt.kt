/*
 * Runs a three-step onboarding flow in Compose, with one animated nav host screen for each entry
 * of screenTitles, whose strings are both the routes and the step order. The current route is read
 * from the back stack, and it drives the progress bar step, analytics logging, and the bottom
 * button's label and action. The bottom button moves to the next title, or on the last one calls
 * finish, which the close icon in the overlaid top bar also calls. Screen content is padded so it
 * sits below that bar and above the button or keyboard.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.enterHorizontally
import se.velrivik.livescore.platform.exitHorizontally
import se.velrivik.livescore.platform.popEnterHorizontally
import se.velrivik.livescore.platform.popExitHorizontally

/**
 * The order sets both step order and navigation order, and each string must match a composable
 * route below exactly, because indexOf on the current route picks both the progress step and the
 * next screen.
 */
private val screenTitles = listOf("Local teams", "Top teams", "Women's world cup")

/**
 * Draws a top bar with a close button and a rounded progress bar; the bar is overlaid on the
 * screen content, so its top padding is the status bar height, while start and end reuse the
 * default app bar padding resolved for the current layout direction.
 */
@Composable
private fun Progress(state: ProgressState, onFinish: () -> Unit) {
    val animatedProgress = getAnimatedProgress(state)
    val contentPadding = AppBarDefaults.ContentPadding
    val startPadding = contentPadding.calculateStartPadding(LocalLayoutDirection.current)
    val endPadding = contentPadding.calculateEndPadding(LocalLayoutDirection.current)
    TopAppBar(
            backgroundColor = MaterialTheme.colors.primary,
            contentPadding = PaddingValues(
                    start = startPadding,
                    top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    end = endPadding,
                    bottom = 0.dp,
            ),
    ) {
        IconButton(
                onClick = onFinish,
                modifier = Modifier.fillMaxHeight()) {
            Icon(painterResource(R.drawable.wc_onboarding_close),"", tint = LocalContentColor.current)
        }
        // weight(1f) with the 56dp end padding makes the bar fill the space between the close icon
        // and that inset.
        LinearProgressIndicator(
                progress = animatedProgress.value,
                modifier = Modifier
                        .padding(start = 16.dp, end = 56.dp)
                        .weight(1f)
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp)),
                color = MaterialTheme.colors.secondary,
                backgroundColor = Color.Black.copy(alpha = .2f),
        )
    }
}

/**
 * Hosts the flow and connects navigation state to the progress bar, analytics and the bottom
 * button; onFinish runs when the user closes or completes it.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun WcOnboarding(onFinish: () -> Unit) {
    val analytics = LocalAnalytics.current

    // Kept across recompositions and sized to the number of screens.
    val state = remember { ProgressState(screenTitles.size) }
    val navController = rememberAnimatedNavController()
    // Emits routes from back stack entries, drops null routes and suppresses repeats; until the
    // first entry arrives, the first title is assumed.
    val currentScreen by remember {
        navController.currentBackStackEntryFlow
            .mapNotNull { it.destination.route }
            .distinctUntilChanged()
    }.collectAsState(screenTitles.first())

    // Restarts only when the route changes; for example, reaching "Top teams" gives indexOf 1, so
    // step 2 of 3, and logs that route once, while a route not in screenTitles would give step 0.
    LaunchedEffect(key1 = currentScreen) {
        state.step = screenTitles.indexOf(currentScreen) + 1
        analytics.logStepVisited(currentScreen)
    }

    Box(
            contentAlignment = Alignment.TopStart
    ) {
        // Content is drawn under the overlaid top bar, so it is pushed down by the status bar plus
        // the bar height.
        val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + ForzaDefaults.topAppBarHeight
        val contentPadding = PaddingValues(
                start = 16.dp,
                top = topPadding,
                end = 16.dp,
                bottom = WindowInsets.getBottomPadding(),
        )
        // The first screen has no enter or pop-exit transition and the last has no exit or
        // pop-enter, because nothing comes before or after them.
        AnimatedNavHost(
                navController = navController,
                startDestination = screenTitles.first(),
        ) {
            composable(
                    "Local teams",
                    exitTransition = { exitHorizontally() },
                    popEnterTransition = { popEnterHorizontally() },
            ) {
                TeamsPicker(
                        teamsType = TeamsType.Local,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding,
                )
            }
            composable(
                    "Top teams",
                    enterTransition = { enterHorizontally() },
                    exitTransition = { exitHorizontally() },
                    popEnterTransition = { popEnterHorizontally() },
                    popExitTransition = { popExitHorizontally() },
            ) {
                TeamsPicker(
                        teamsType = TeamsType.Global,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding,
                )
            }
            composable(
                    "Women's world cup",
                    enterTransition = { enterHorizontally() },
                    popExitTransition = { popExitHorizontally() },
            ) {
                WomensWC(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding,
                )
            }
        }

        // Declared after the nav host so the Box draws it above the content, and closing goes
        // through finish so the close is logged as well.
        Progress(state = state, onFinish = { finish(onFinish, analytics) })

        // Declared last so it is drawn above the content and the top bar, anchored to the bottom
        // edge and lifted above the navigation bar.
        Button(
                onClick = { navigateNext(navController, currentScreen, onFinish, analytics) },
                modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .navigationBarsPadding()
                        .height(ForzaDefaults.buttonHeight)
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                colors = ForzaDefaults.buttonColors(),
        ) {
            // The last title shows Finish; any earlier title shows Next, and so does an unknown
            // route because indexOf returns -1.
            val text = if (screenTitles.lastIndex <= screenTitles.indexOf(currentScreen)) R.string.wc_onboarding_finish else R.string.wc_onboarding_next
            Text(stringResource(text))
        }
    }
}

/**
 * Shared by the close button and the last step's button; onFinish runs before the "Finished" step
 * is logged.
 */
private fun finish(onFinish: () -> Unit, analytics: Analytics) {
    onFinish()
    analytics.logStepVisited("Finished")
}

/**
 * On the last title this finishes the flow, and otherwise it navigates to the following title, so
 * "Local teams" at index 0 goes to "Top teams"; a route outside the list gives index -1 and
 * therefore navigates to the first title.
 */
private fun navigateNext(
        navController: NavController,
        currentScreen: String,
        onFinish: () -> Unit,
        analytics: Analytics,
) {
    if (screenTitles.lastIndex <= screenTitles.indexOf(currentScreen))
        finish(onFinish, analytics)
    else navController.navigate(screenTitles[screenTitles.indexOf(currentScreen) + 1])
}

/**
 * Animates toward state.progress with the standard progress indicator spec, so a step change
 * slides instead of jumping.
 */
@Composable
private fun getAnimatedProgress(state: ProgressState): State<Float> =
        animateFloatAsState(state.progress, ProgressIndicatorDefaults.ProgressAnimationSpec)

// Keeps content clear of the keyboard when it is shown, otherwise of the bottom button.
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WindowInsets.Companion.getBottomPadding(): Dp {
    val ime = WindowInsets.isImeVisible
    // With the keyboard up, only its height plus 16dp is kept; otherwise the 32dp covers the
    // button's 16dp bottom padding plus a 16dp gap, so a 24dp navigation bar and a 48dp button
    // would give 104dp.
    return if (ime) WindowInsets.ime.asPaddingValues().calculateBottomPadding() + 16.dp
    else WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() +
            ForzaDefaults.buttonHeight +
            32.dp
}
