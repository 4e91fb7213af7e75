/*
 * The result of reading followed match ids: either the ids, or the Throwable that stopped the
 * read.
 */
package se.velrivik.livescore.multiball.persistence.core.database.followed_items

sealed class GetFollowedMatchesIdsResult {
    data class Success(
        val matchIds: List<Long>
    ) : GetFollowedMatchesIdsResult()

    data class Error(
        val error: Throwable
    ) : GetFollowedMatchesIdsResult()
}
