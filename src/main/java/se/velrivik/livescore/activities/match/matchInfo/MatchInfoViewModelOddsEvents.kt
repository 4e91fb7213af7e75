/*
 * Drives the ad refresher from lifecycle events: resume launches it, pause stops it, and every
 * other event is ignored.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher

internal class MatchInfoViewModelOddsEvents(
    private val refresher: MatchInfoAdRefresher,
): (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) refresher.launch()
        if (event == Lifecycle.Event.ON_PAUSE) refresher.stop()
    }
}
