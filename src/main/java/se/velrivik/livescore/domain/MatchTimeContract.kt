/*
 * Exposes a match's length with optional current and added time values.
 */
package se.velrivik.livescore.domain

interface MatchTimeContract {
    val length: Int
    val current: Int?
    val added: Int?
}
