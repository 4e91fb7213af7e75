/*
 * Wraps one trackable composite match list item as a single event.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.recycler.visibility.TrackableItem

data class TrackableEvent(val item: TrackableItem.Composite<MatchListItem>)
