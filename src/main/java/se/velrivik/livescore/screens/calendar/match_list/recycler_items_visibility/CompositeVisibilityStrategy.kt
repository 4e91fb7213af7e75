/*
 * Decides a composite's visibility from its parts, each paired with its own visibility flag.
 */
package se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility

interface CompositeVisibilityStrategy<T : Any> {

    fun isCompositeItemVisible(partsWithVisibility: List<Pair<T, Boolean>>): Boolean
}
