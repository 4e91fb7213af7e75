/*
 * Gives read access to a single string user id.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

interface UserIdCache {
    val id: String
}
