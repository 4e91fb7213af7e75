package se.velrivik.livescore.multiball.persistence.core.database.followed_items

import io.reactivex.Observable as q_2

import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult

interface FollowedItemsRepository {

    fun observeFollowedItems(): q_2<GetFollowedItemsResult>

    /**
     * In the shown implementation, failures arrive as Error values rather than as stream errors.
     */
    fun observeFollowedMatches(): q_2<GetFollowedMatchesIdsResult>
}
