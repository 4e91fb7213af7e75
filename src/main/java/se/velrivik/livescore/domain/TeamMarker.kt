/*
 * Marks which side of a match a team is: home or away.
 */
package se.velrivik.livescore.domain

enum class TeamMarker {
    HOME, AWAY
}
