/*
 * Fling handler that runs the fling through delegate with a ScopedCallback, then checks the pager
 * position once and returns the delegate's result unchanged.
 */
package unnamed

import kotlin.math.abs

class SliderAnimationHandler(
    val delegate: RemainingFlingHandler,
    val pageState: PageState
) : FlingHandler {
    override suspend fun fling(session: ScrollSession, velocity: Float): Float {
        val remaining = (delegate.flingWithCallback(session, velocity, ScopedCallback(this, session, 28)) as Number).toFloat()
        val position = pageState.position
        // Snap back to the current page when the fling stopped just off it
        if ((position.offsetFraction as FloatHolder).floatValue == 0f ||
            !(abs((position.offsetFraction as FloatHolder).floatValue) < 0.001)
        ) {
            (position.offsetFraction as FloatHolder).floatValue
        } else {
            // Reached only for a fraction that is nonzero with magnitude under 0.001, such as
            // 0.0004; a fraction of 0 or 0.2 leaves the page alone.
            PageState.requestPage(pageState, (position.page as IntHolder).intValue)
        }
        return remaining
    }
}
