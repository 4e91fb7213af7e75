/*
 * Accepts only ON_RESUME lifecycle events; any other lifecycle event is rejected.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

object SubscribeForAdsResumeFilter : ((Lifecycle.Event) -> Boolean) {

    override fun invoke(event: Lifecycle.Event) = event == Lifecycle.Event.ON_RESUME
}
