/*
 * Passes each MotionEvent to owner.onTouchEvent; kind 0 and every other kind make that same call.
 */
package unnamed

import android.view.MotionEvent

class TouchEventDispatcher(
    private val owner: PlaybackSessionState,
    private val kind: Byte,
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        when (kind) {
            0.toByte() -> owner.onTouchEvent(event)
            else -> owner.onTouchEvent(event)
        }
    }
}
