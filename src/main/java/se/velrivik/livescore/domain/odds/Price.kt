/*
 * Holds one price in every OddsFormat: American and fraction as text, decimal as Double.
 */
package se.velrivik.livescore.domain.odds

public data class Price(val american: String, val decimal: Double, val fraction: String)
