/*
 * Predicate true only for ON_RESUME lifecycle events and false for all others.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal object MatchInfoViewModelNativeOddsResume: (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event) = event == Lifecycle.Event.ON_RESUME
}
