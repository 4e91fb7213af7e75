/*
 * The outcome of inserting a followed match: a success with no payload, or an error holding the
 * Throwable.
 */
package se.velrivik.livescore.multiball.persistence.core.database.followed_items

sealed class InsertFollowedMatchResult {

    object Success : InsertFollowedMatchResult()

    data class Error(
        val error: Throwable
    ) : InsertFollowedMatchResult()
}
