/*
 * Events that the match list reports for tracking. Ad impressions and clicks share the ad they
 * concern through the Ad parent. A filter tap carries the filter type and whether it is selected.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

sealed class MatchListTrackerEvent {
    sealed class Ad: MatchListTrackerEvent() {
        abstract val ad: ForzaAdContract
        data class Impression(override val ad: ForzaAdContract) : Ad()
        data class Click(override val ad: ForzaAdContract) : Ad()
    }

    data class FilterClick(val filterType: MatchListFilterType, val selected: Boolean) :
        MatchListTrackerEvent()
}
