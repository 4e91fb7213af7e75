/*
 * Builds a modifier that adds padding equal to the navigation bar insets on top of a given
 * modifier, limited to the sides the three flags select.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/** Modifier factory that pads the content by the navigation bar insets. */
@Composable
public fun NavigationBarsPadding(
    start: Boolean,
    end: Boolean,
    bottom: Boolean,
    composedModifier: Modifier,
): Modifier {
    run {
        // rememberInsetsPaddingValues must be called during composition, which is why callers
        // reach this through Modifier.composed; a false flag leaves that side unpadded.
        val result = composedModifier.padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars,
                applyStart = start,
                applyEnd = end,
                applyBottom = bottom,
            )
        )

        return result
    }
}
