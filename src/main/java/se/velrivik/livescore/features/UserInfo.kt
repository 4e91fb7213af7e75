/*
 * Describes a user by a string id and a zoned signup time.
 */
package se.velrivik.livescore.features

import org.threeten.bp.ZonedDateTime

interface UserInfo {
    val id: String
    val signupZonedDateTime: ZonedDateTime
}
