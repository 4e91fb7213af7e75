/*
 * Judges each element on its own; because T is declared in, a strategy for a supertype can be used
 * for its subtypes.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy

interface PurgingStrategy<in T> {

    fun isElementExpired(element: T): Boolean
}
