/*
 * Predicate that is true for every lifecycle event except ON_RESUME.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle

internal class NativeOddsAdsNonResumeFilter {

    operator fun invoke(it: Lifecycle.Event): Boolean = it != Lifecycle.Event.ON_RESUME
}
