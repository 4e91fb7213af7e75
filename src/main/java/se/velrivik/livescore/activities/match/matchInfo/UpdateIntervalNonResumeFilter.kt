/*
 * Predicate true for any lifecycle event other than ON_RESUME; it ends update polling.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal class UpdateIntervalNonResumeFilter() {

    operator fun invoke(it: Lifecycle.Event): Boolean = it != Lifecycle.Event.ON_RESUME
}
