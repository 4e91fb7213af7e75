/*
 * Combines items paired with Boolean flags into one visibility answer for a composite item.
 */
package se.velrivik.livescore.utils.recycler.visibility

interface CompositeVisibilityStrategy<T> {
    fun isCompositeItemVisible(items: List<Pair<T, Boolean>>): Boolean
}
