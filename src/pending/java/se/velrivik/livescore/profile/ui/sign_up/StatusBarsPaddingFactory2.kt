/*
 * Defines a second composed-modifier factory for the wizard that pads the receiving modifier by
 * the status bar insets through direct Composer calls.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads the modifier by the status bar insets, applied at the top only.
internal object WizardStatusBarsPaddingFactory : Modifier.(Composer, Int) -> Modifier {

    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        // This group must be closed by the matching endReplaceableGroup below before the value is
        // returned, or the composer's groups fall out of balance.
        composer.startReplaceableGroup(-1926572178)
        // Trace events are emitted in a pair, both only while tracing runs.
        if (isTraceInProgress()) {
            traceEventStart(-1926572178, changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)")
        }
        // Only the top side takes inset padding, and no extra padding is added.
        val value = composed.padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, false, true, false, false, 0.dp, 0.dp, 0.dp, 0.dp, composer, 384, 506))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return value
    }
}
