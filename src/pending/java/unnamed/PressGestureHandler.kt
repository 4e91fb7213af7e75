package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Handles one touch or stylus press. When the pointer stays down past the
 * long-press timeout, [longPressHandler] is started in [scope] and the gesture
 * then waits for the pointer to be released.
 */
private fun pressGestureHandler(
    scope: CoroutineScope,
    longPressHandler: LongPressHandler,
): suspend AwaitPointerEventScope.() -> Unit = {
    val pressed = MutableStateFlow(false)
    val timeout = viewConfiguration.longPressTimeoutMillis
    val pass = PointerEventPass.Initial
    val down = awaitFirstDown(pass = pass)
    if (down.type == PointerType.Touch || down.type == PointerType.Stylus) {
        // The finally resets the flag handed to the long-press handler however the press ends:
        // release, cancellation or an exception.
        try {
            try {
                // A release or cancel before the timeout ends the press here, so no long press
                // fires.
                withTimeout(timeout) {
                    waitForUpOrCancellation(pass)
                }
            } catch (_: PointerEventTimeoutCancellationException) {
                pressed.value = true
                // UNDISPATCHED runs the handler up to its first suspension before the release wait
                // below starts.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    longPressHandler.onLongPress(pressed)
                }
                // Consuming the release stops other handlers from also treating it as a tap.
                waitForUpOrCancellation(pass)?.consume()
            }
        } finally {
            pressed.value = false
        }
    }
}
