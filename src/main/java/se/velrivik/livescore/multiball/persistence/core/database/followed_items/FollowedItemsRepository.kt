/*
 * A contract exposing two result streams: followed teams and tournaments, and followed match ids,
 * each carrying failures as a result value.
 */
package se.velrivik.livescore.multiball.persistence.core.database.followed_items

import io.reactivex.Observable

import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult

interface FollowedItemsRepository {

    fun observeFollowedItems(): Observable<GetFollowedItemsResult>

    fun observeFollowedMatches(): Observable<GetFollowedMatchesIdsResult>
}
