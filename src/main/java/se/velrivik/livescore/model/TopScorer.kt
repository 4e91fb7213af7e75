/*
 * Gives any Collection of TopScorer the shorter name TopScorers.
 */
package se.velrivik.livescore.model

typealias TopScorers = Collection<TopScorer>
