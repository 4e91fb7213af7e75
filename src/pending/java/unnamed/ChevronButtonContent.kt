/*
 * Provides two Compose pieces for chevron-style navigation: a centered label whose color animates
 * between default, highlighted and selected states, and a row of previous and next arrow buttons.
 * The caller supplies each button's enabled flag and click callback. Neither composable holds
 * selection or navigation state; that comes from the caller.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ChevronLabel(
    text: String,
    colors: LabelColors,
    highlighted: Boolean,
    selected: Boolean,
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The empty clearAndSetSemantics block removes the text from the accessibility tree.
        // Whenever selected or highlighted changes, the color eases toward its new target using
        // the theme's default effects motion spec.
        Text(
            text = text,
            modifier = Modifier.clearAndSetSemantics { },
            // Selected wins over highlighted; otherwise the default color is used.
            color = animateColorAsState(
                targetValue = if (selected) {
                    colors.selectedColor
                } else if (highlighted) {
                    colors.highlightedColor
                } else {
                    colors.defaultColor
                },
                animationSpec = MaterialTheme.motionScheme.defaultEffectsSpec(),
            ).value,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ChevronButtonContent(
    onPrevious: () -> Unit,
    previousEnabled: Boolean,
    onNext: () -> Unit,
    nextEnabled: Boolean,
) {
    Row {
        // AutoMirrored icons flip in right-to-left layouts, so the previous arrow points right
        // there. Both content descriptions are looked up from string resources.
        ChevronIconButton(
            onClick = onPrevious,
            icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(2131821513),
            enabled = previousEnabled,
        )
        ChevronIconButton(
            onClick = onNext,
            icon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(2131821512),
            enabled = nextEnabled,
        )
    }
}
