/*
 * Substitution state of a player: none, in, out, or both in and out.
 */
package se.velrivik.livescore.domain

enum class SubstituteStatus {
    NONE,
    IN,
    OUT,
    IN_OUT
}
