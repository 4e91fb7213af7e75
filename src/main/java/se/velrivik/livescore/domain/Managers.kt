/*
 * Holds the home and away managers, either of which may be absent.
 */
package se.velrivik.livescore.domain

data class Managers(
    val home: Manager?,
    val away: Manager?
)
