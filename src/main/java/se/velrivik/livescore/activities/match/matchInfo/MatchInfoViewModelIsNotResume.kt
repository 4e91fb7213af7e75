/*
 * Inverse of the resume predicate: true for every lifecycle event except ON_RESUME.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal object MatchInfoViewModelIsNotResume: (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event) = event != Lifecycle.Event.ON_RESUME
}
