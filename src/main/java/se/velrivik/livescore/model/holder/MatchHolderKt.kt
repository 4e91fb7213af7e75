/*
 * Shorthand name for a collection of MatchHolder objects.
 */
package se.velrivik.livescore.model.holder

typealias MatchHolders = Collection<MatchHolder>
