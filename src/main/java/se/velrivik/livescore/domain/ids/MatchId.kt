/*
 * Typed Long wrapper for match ids, usually compiled to a bare Long.
 */
package se.velrivik.livescore.domain.ids

@JvmInline
value class MatchId(val value: Long)
