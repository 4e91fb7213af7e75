/*
 * Models the two ad interactions a match list reports, impression and click, each carrying the ad
 * it concerns.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.ad_system.model.ForzaAdContract

sealed class MatchListAdTrackerEvent {
    abstract val ad: ForzaAdContract
    data class Impression(override val ad: ForzaAdContract) : MatchListAdTrackerEvent()
    data class Click(override val ad: ForzaAdContract) : MatchListAdTrackerEvent()
}
