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
import se.velrivik.livescore.platform.localOnBackgroundTextStyle
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree

/** Provides the ad theme's text style and line color to the tree content. */
internal class PlayoffTreeBody(
    private val backgroundStyle: State<TextStyle?>,
    private val adThemeColor: State<Color>,
    private val loadTree: Task<PlayoffTree>,
    private val analytics: AnalyticsEngine,
    private val adHeight: MutableState<Dp>,
    private val url: State<String>,
) : @Composable (PlayoffTree?) -> Unit {

    /**
     * Rereads both State values on each composition, so theme changes reach the content.
     */
    @Composable
    override fun invoke(result: PlayoffTree?) {
        // The content reads these locals, so the tree picks up the ad theme's text style and line
        // color; a null style is passed through unchanged.
        CompositionLocalProvider(
            localOnBackgroundTextStyle provides backgroundStyle.value,
            LocalCustomLinesColor provides adThemeColor.value,
            content = PlayoffTreeContent(
                result = result,
                loadTree = loadTree,
                analytics = analytics,
                adHeight = adHeight,
                url = url
            )
        )
    }
}
