package se.velrivik.livescore.utils.recycler.visibility

import io.reactivex.Observable

/**
 * Tracks registered items either one by one or as tagged groups, where a
 * CompositeVisibilityStrategy decides one visibility for the whole group from its members.
 */
interface RecyclerVisibleItemTracker<T> {
    /**
     * Observe trackable items. Which are registered by this interface
     */
    fun observeTrackableItems(): Observable<TrackableItem<T>>

    /**
     * Register a single items for tracking
     */
    fun registerItems(vararg items: T)

    /**
     * Register a composite item.
     *
     * @param tag - a tag that indicates to which group composite group an item relates to
     * @param items - items that form a group
     * @param strategy - to determine composite visibility
     */
    fun registerCompositeItem(tag: String, items: List<T>, strategy: CompositeVisibilityStrategy<T>)

    /**
     * Returns all registered single trackable items
     */
    fun getSingleTrackableItems(): List<TrackableItem.Single<T>>

    /**
     * Returns all registered composite trackable items
     */
    fun getCompositeTrackableItems(): List<TrackableItem.Composite<T>>
}
