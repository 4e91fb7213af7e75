/*
 * Accepts only ON_RESUME lifecycle events and rejects every other lifecycle event.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

object IntervalRefreshResumeFilter : ((Lifecycle.Event) -> Boolean) {

    override fun invoke(event: Lifecycle.Event) = event == Lifecycle.Event.ON_RESUME
}
