/*
 * A modifier factory run through composed that pads the incoming modifier by the status bar insets
 * read from LocalWindowInsets. Its body sits in its own replaceable group. The trace events nest
 * inside that group, so the trace must end before the group closes and before the padded modifier
 * is returned.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlin.jvm.internal.Lambda

object ProfileStatusBarsPadding : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1926572178);
        if (isTraceInProgress()) {
            traceEventStart(-1926572178, changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        // Of the four side flags only the second one, the top, is true, and all four additional
        // paddings are zero. The status bar insets therefore pad only the top edge.
        val modifier: Modifier =
                composed.padding(rememberInsetsPaddingValues(composer.consume(LocalWindowInsets).statusBars,
                        false, true, false, false, 0.dp, 0.dp, 0.dp, 0.dp, composer, 384, 506));
        if (isTraceInProgress()) {
            traceEventEnd();
        }
        composer.endReplaceableGroup();
        return modifier;
    }
}
