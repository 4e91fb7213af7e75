package se.velrivik.livescore.activities.follow

import se.velrivik.livescore.analytics.AnalyticsEngine

/**
 * The players followed from the floating player page. Its callers hand it no context or store, so
 * the followed ids are kept for the running app, shared by every page.
 */
class PlayerFollowStorageImpl(@Suppress("unused") private val analyticsEngine: AnalyticsEngine) {

    fun isFollowed(playerId: Long): Boolean = playerId in followedPlayerIds

    fun followPlayer(playerId: Long) {
        followedPlayerIds.add(playerId)
    }

    fun unfollowPlayer(playerId: Long) {
        followedPlayerIds.remove(playerId)
    }

    /** The followed players' ids (the session summary reports them). */
    fun getFollowedPlayerIds(): Collection<Long> = followedPlayerIds.toList()

    private companion object {
        val followedPlayerIds: MutableSet<Long> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }
}
