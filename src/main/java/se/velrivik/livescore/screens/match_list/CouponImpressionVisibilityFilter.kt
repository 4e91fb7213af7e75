/*
 * Passes a trackable event only when its first component reports being visible.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent

object CouponImpressionVisibilityFilter : (TrackableEvent) -> Boolean {
    override fun invoke(event: TrackableEvent) = event.component1().isVisible
}
