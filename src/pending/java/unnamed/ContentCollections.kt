/*
 * Holds a list of collection items and can swap any CollectionFilter entries for one new filter
 * built from a TeamPresenceState, returned in a copy.
 */
package unnamed

data class ContentCollections(
    val collections: List<CollectionItem>
) : ContentSection {

    /**
     * Removes every existing CollectionFilter before appending, so the result holds exactly one
     * filter, placed last; e.g. [A, F1, B] becomes [A, B, F2].
     */
    fun filterCollections(source: TeamPresenceState): ContentCollections {
        val currentCollections = if (!hasCollectionFilter()) collections else {
            collections.filter { it !is CollectionFilter }
        }
        return copy(collections = currentCollections + CollectionFilter(source))
    }

    fun hasCollectionFilter(): Boolean {
        return collections.any { it is CollectionFilter }
    }

    override fun toString(): String {
        return "Content(collections=$collections)"
    }
}
