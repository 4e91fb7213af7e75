/*
 * Tracks a step count and progress within the current step as Compose state, combined into one
 * fraction.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class ProgressState(
    private val totalSteps: Int,
) {
    var step by mutableStateOf(0)
    var statsProgress by mutableStateOf(0f)
    /**
     * For example, totalSteps 4, step 1 and statsProgress 0.5 give 0.125 + 0.25 = 0.375.
     */
    val progress by derivedStateOf { this.statsProgress.coerceAtMost(1f) / totalSteps + this.step.coerceAtMost(totalSteps).toFloat() / totalSteps }
}
