/*
 * Predicate that is true only for ON_RESUME lifecycle events.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal class UpdateIntervalResumeFilter {

    operator fun invoke(it: Lifecycle.Event): Boolean = it == Lifecycle.Event.ON_RESUME
}
