package se.velrivik.livescore.utils.recycler.visibility

sealed class TrackableItem<T> {
    /**
     * For Composite this is a single flag for the whole group, not per item.
     */
    abstract val isVisible: Boolean

    /**
     * For tracking one item at the time
     */
    data class Single<T>(
        override val isVisible: Boolean,
        val item: T
    ) : TrackableItem<T>()

    /**
     * For tracking a composite items.
     */
    data class Composite<T>(
        val tag: String,
        override val isVisible: Boolean,
        val items: List<T>
    ) : TrackableItem<T>()
}
