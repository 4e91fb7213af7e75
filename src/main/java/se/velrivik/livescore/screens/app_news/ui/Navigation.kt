/*
 * Defines the app-news navigation: an animated host whose start destination is a nested "app_news"
 * graph holding a list screen and a detail screen keyed by a Long id. One list state is created at
 * host level and shared by both destinations, so the detail screen finds its item in the loaded
 * list rather than fetching it. Tapping an item navigates to "app_news/<id>", the detail screen's
 * finish pops back to the list, and the list's onFinish is passed up to the caller.
 */
package se.velrivik.livescore.screens.app_news.ui

import android.widget.Toast
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import se.velrivik.livescore.platform.enterHorizontally
import se.velrivik.livescore.screens.app_news.R

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppNewsNavHost(
    onFinish: () -> Unit,
    navController: NavHostController = rememberAnimatedNavController(),
) {
    // Remembered outside the host so both destinations read the same list and it is kept while
    // moving between them.
    val appNewsListState = rememberAppNewsListState()

    AnimatedNavHost(
        navController = navController,
        startDestination = "app_news",
        modifier = Modifier.fillMaxSize(),
    ) {
        navigation(
            startDestination = "app_news_list",
            route = "app_news",
        ) {
            composable(
                route = "app_news_list",
                enterTransition = { fadeIn(tween(durationMillis = 700)) },
                exitTransition = { ExitTransition.None },
            ) {
                AppNewsList(
                    state = appNewsListState,
                    onNavigateToAppNews = { navController.navigate(route = "app_news/$it") },
                    onFinish = onFinish,
                )
            }
            composable(
                route = "app_news/{appNewsId}",
                arguments = listOf(
                    navArgument("appNewsId") {
                        // A path segment that does not parse as a Long does not match this route.
                        type = NavType.LongType
                    },
                ),
                enterTransition = { enterHorizontally() },
                exitTransition = { slideOutHorizontally(animationSpec = spring()) { it } },
            ) { backStackEntry ->
                val appNewsId = backStackEntry.arguments?.getLong("appNewsId")
                // Keyed on the list value, so the lookup runs again whenever the shared list
                // changes, for example after it loads.
                val appNews = remember(appNewsListState.value) {
                    appNewsListState.value.firstOrNull { it.id == appNewsId }
                }
                // With inclusive = false the list stays on the back stack and becomes visible
                // again.
                val finish: () -> Unit = {
                    navController.popBackStack(route = "app_news_list", inclusive = false)
                }
                if (appNews != null) {
                    AppNews(
                        state = appNews,
                        onFinish = finish,
                    )
                } else {
                    // Reached when no loaded item has this id; once the list has items, shows a
                    // message and leaves the detail screen.
                    val context = LocalContext.current
                    // Read during composition, because stringResource is composable and cannot be
                    // called inside the effect.
                    val notFoundMessage = stringResource(R.string.app_news_not_found)
                    // Restarts on each list change, so while the list is empty it waits rather
                    // than leaving.
                    LaunchedEffect(appNewsListState.value) {
                        if (appNewsListState.value.any()) {
                            Toast.makeText(context, notFoundMessage, Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                }
            }
        }
    }
}
