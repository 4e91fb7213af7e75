/*
 * Predicate that is true for every lifecycle event except ON_RESUME, which gives false.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

internal object NotResumedEvent : (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event): Boolean = event != Lifecycle.Event.ON_RESUME
}
