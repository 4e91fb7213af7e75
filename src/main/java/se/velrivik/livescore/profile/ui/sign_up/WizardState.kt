/*
 * Holds the sign-up wizard's observable position and merges step and statsProgress into one
 * progress-bar fraction.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class WizardState(private val totalSteps: Int) {
    var step: Int by mutableStateOf(0)
    var statsProgress: Float by mutableStateOf(0f)

    /**
     * With totalSteps 2, step 1 and statsProgress 0.5, this gives 0.25 + 0.5 = 0.75.
     */
    val progress: Float by derivedStateOf {
        statsProgress.coerceAtMost(1f) / totalSteps + step.coerceAtMost(totalSteps).toFloat() / totalSteps
    }
}
