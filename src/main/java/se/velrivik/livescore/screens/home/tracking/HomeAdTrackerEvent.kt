/*
 * Ad tracking events, either a click or an impression, each carrying the ad it concerns.
 */
package se.velrivik.livescore.screens.home.tracking

import se.velrivik.livescore.ad_system.model.ForzaAdContract

sealed class HomeAdTrackerEvent {
    abstract val ad: ForzaAdContract

    class Click(override val ad: ForzaAdContract) : HomeAdTrackerEvent()
    class Impression(override val ad: ForzaAdContract) : HomeAdTrackerEvent()
}
