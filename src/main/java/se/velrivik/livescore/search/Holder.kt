/*
 * Expandable item group; isEmpty looks only at items, not hiddenCount.
 */
package se.velrivik.livescore.search

interface Holder<T> {
    var expanded: Boolean
    val hiddenCount: Int
    val items: List<T>

    companion object

    fun isEmpty(): Boolean = items.isEmpty()
}
