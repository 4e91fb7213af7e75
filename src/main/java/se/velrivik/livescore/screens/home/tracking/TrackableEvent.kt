/*
 * Wraps one trackable composite match-list item so it can be passed along as a single event value.
 */
package se.velrivik.livescore.screens.home.tracking

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.recycler.visibility.TrackableItem

data class TrackableEvent(
    val item: TrackableItem.Composite<MatchListItem>
)
