/*
 * Pairs one outcome's Price with a price difference and optional source id.
 */
package se.velrivik.livescore.domain.odds

public data class Outcome(val price: Price, val priceDifference: Double, val sourceId: String?)
