/*
 * Holds the match length with nullable current and added time, per MatchTimeContract.
 */
package se.velrivik.livescore.domain

data class MatchTime(override val length: Int, override val current: Int?, override val added: Int?) : MatchTimeContract
