/*
 * One trend entry: an outcome label and its match date, both held as plain strings.
 */
package se.velrivik.livescore.domain

data class TrendItem(val outcomeLabel: String, val matchDate: String)
