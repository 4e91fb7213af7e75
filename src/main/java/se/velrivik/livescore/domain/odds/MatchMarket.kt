/*
 * Holds one match market's away, draw and home outcomes with optional source ids.
 */
package se.velrivik.livescore.domain.odds

public data class MatchMarket(val awayOutcome: Outcome, val drawOutcome: Outcome, val homeOutcome: Outcome, val matchSourceId: String?, val sourceId: String?)
