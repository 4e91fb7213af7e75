/*
 * Predicate true only for ON_RESUME lifecycle events; every other event yields false.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal object MatchInfoViewModelFooterResume: (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event) = event == Lifecycle.Event.ON_RESUME
}
