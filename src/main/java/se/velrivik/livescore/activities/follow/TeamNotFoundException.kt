/*
 * Unchecked exception whose message names the team id that was not found, or null.
 */
package se.velrivik.livescore.activities.follow

class TeamNotFoundException(id : Long? = null) : RuntimeException("Could not find team with id: $id")
