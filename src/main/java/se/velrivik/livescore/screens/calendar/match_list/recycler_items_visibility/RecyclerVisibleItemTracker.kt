/*
 * Declares a tracker that registers single items, or tagged composites judged by a visibility
 * strategy, lists the ones now visible, and streams trackable items as an Observable.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

import io.reactivex.Observable

interface RecyclerVisibleItemTracker<T : Any> {

    fun getVisibleSingleTrackableItems(): List<TrackableItem.Single<T>>

    fun getVisibleCompositeTrackableItems(): List<TrackableItem.Composite<T>>

    fun registerItems(vararg items: T)

    fun registerCompositeItem(tag: String, parts: List<T>, strategy: CompositeVisibilityStrategy<T>)

    fun observeTrackableItems(): Observable<TrackableItem<T>>
}
