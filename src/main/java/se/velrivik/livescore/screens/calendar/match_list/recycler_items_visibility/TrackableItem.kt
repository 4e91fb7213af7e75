/*
 * Models a visibility-tracked entry as either one item or a tagged group of items, with both
 * readable through isVisible.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

sealed class TrackableItem<T> {

    abstract val isVisible: Boolean

    data class Single<T>(
        override val isVisible: Boolean,
        val item: T
    ) : TrackableItem<T>()

    /**
     * The single flag covers every item in the group.
     */
    data class Composite<T>(
        val tag: String,
        override val isVisible: Boolean,
        val items: List<T>
    ) : TrackableItem<T>()
}
