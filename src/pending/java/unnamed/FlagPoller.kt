/*
 * Runs one of three suspending routines on a shared Boolean state, picked by the type byte:
 * clearing it after flagResetDelayMillis, waiting until it is cleared, or setting it from the
 * argument.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FlagPoller(
    private val isActive: MutableState<Boolean>,
    private val type: Byte
) {
    suspend fun scan(argument: Any?) {
        when (type.toInt()) {
            0 -> detectExitTransition()
            1 -> syncActiveState()
            else -> detectEnterTransition(argument as Boolean)
        }
    }

    /**
     * Does nothing when the flag is already false.
     */
    private suspend fun detectExitTransition() {
        if (isActive.value) {
            delay(flagResetDelayMillis)
            isActive.value = false
        }
    }

    // Waits until the flag is cleared, checking every 50 ms.
    private suspend fun syncActiveState() {
        while (isActive.value) {
            delay(50L)
        }
    }

    private fun detectEnterTransition(active: Boolean) {
        isActive.value = active
    }
}
