/*
 * Chooses one of three views by priority. A loaded tree wins even if the task also holds an error;
 * otherwise an error shows a retry button and logs a non-fatal; otherwise a linear progress bar
 * shows that loading is under way.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.components.Retry
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree

/** Shows the loaded tree, a retry on error, or a progress bar while loading. */
@Composable
internal fun PlayoffTreeContent(
    result: PlayoffTree?,
    loadTree: Task<PlayoffTree>,
    analytics: AnalyticsEngine,
    adHeight: MutableState<Dp>,
    url: State<String>,
) {
    run {
        if (result != null) {
            // Padding order matters: navigation bar insets are applied first, then extra bottom
            // space equal to the current ad height, so a 50 dp ad adds 50 dp below the insets.
            PlayoffTreeLayout(
                tree = result,
                modifier = Modifier
                    .composed {
                        // composed defers the inset lookup to composition, where the composable
                        // helper can run.
                        NavigationBarsPadding(
                            start = true,
                            end = true,
                            bottom = true,
                            composedModifier = this
                        )
                    }
                    .padding(
                        bottom = adHeight.value
                    ),
            )
        } else if (loadTree.error != null) {
            // Tapping reruns loadTree, and a new error value relaunches the tracking effect below.
            Retry(
                onClick = RetryLoadAction(loadTree)
            )

            // Runs once per distinct error shown in this branch; the fallback names the url if the error
            // reads as null.
            LaunchedEffect(loadTree.error) {
                analytics.track(NonFatalError(error = loadTree.error ?: Exception("Can't load PlayoffTree: ${url.value}")))
            }
        } else {
            LinearProgressIndicator()
        }
    }
}
