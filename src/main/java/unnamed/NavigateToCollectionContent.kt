/*
 * Immutable data class holding a single collection id string, compared by value.
 */
package unnamed

data class NavigateToCollectionContent(@JvmField val collectionId: String)
