/*
 * A referee's numeric id and a name that may be null.
 */
package se.velrivik.livescore.domain

data class Referee(
    val id: Long,
    val name: String?
)
