/*
 * Defines the two tracking events: Emit carries one composite trackable item of match-list
 * entries, while Reset is a data-free singleton.
 */
package se.velrivik.livescore.screens.calendar.match_list

import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility.TrackableItem

sealed class TrackableEvent {
    class Emit(
        val item: TrackableItem.Composite<MatchListItem>
    ) : TrackableEvent()

    object Reset : TrackableEvent()
}
