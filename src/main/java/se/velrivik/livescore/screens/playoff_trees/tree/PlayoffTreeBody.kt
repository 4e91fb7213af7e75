/*
 * Wraps the tree content in composition locals, providing the background text style and an
 * optional line color taken from the ad theme. The loading task, analytics, ad height and url pass
 * straight through to PlayoffTreeContent, which decides what to show.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.LocalOnBackgroundTextStyle
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree

/** Provides the ad theme's text style and line color to the tree content. */
@Composable
internal fun PlayoffTreeBody(
    backgroundStyle: State<TextStyle>,
    adThemeColor: State<Color?>,
    loadTree: Task<PlayoffTree>,
    analytics: AnalyticsEngine,
    adHeight: MutableState<Dp>,
    url: State<String>,
    result: PlayoffTree?,
) {
    run {
        // Reading both State values here makes this scope recompose when the style or color
        // changes; a null color is provided as is.
        CompositionLocalProvider(
            LocalOnBackgroundTextStyle provides backgroundStyle.value,
            LocalCustomLinesColor provides adThemeColor.value,
            content = { PlayoffTreeContent(
                result = result,
                loadTree = loadTree,
                analytics = analytics,
                adHeight = adHeight,
                url = url
            ) }
        )
    }
}
