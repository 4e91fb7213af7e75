/*
 * Turns each incoming Boolean flag into one downstream value, choosing the path by a mode byte
 * fixed at construction. Mode 0 maps true to the user's config details and false to null. Any
 * other mode loads a cached match map, then filters or marks its matches against the user's
 * config, sorts them and groups them. Both paths reach their dependencies through the source
 * model's delegate.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DispatchEmitter(
    private val next: FlowCollector<Any?>,
    private val source: ScreenModel,
    private val mode: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be a Boolean, since both branches cast it.
        when (mode.toInt()) {
            0 -> emitFetched(value as Boolean)
            else -> emitGrouped(value as Boolean)
        }
    }

    private suspend fun emitFetched(flag: Boolean) {
        val emitValue =
            if (!flag) {
                null
            } else {
                val dependencies = source.delegate
                val userId = dependencies.userId()
                fetchConfigSuspend(userId).details
            }
        next.emit(emitValue)
    }

    private suspend fun emitGrouped(flag: Boolean) {
        val dependencies = source.delegate
        val matcher = dependencies.caches()
        // The cache value is cast to MemoizingCache, so any other cache type fails here.
        val playVsHomeHandler = matcher.matchCache.value as MemoizingCache
        val matchRepository = dependencies.matchRepository()
        // The key joins the source's repository and params with a tag built from the code resolved
        // for the match repository, so a different resolved code gets its own cache entry.
        val tripleValue = TripleValue(source.repository, source.params, CacheKeyTag(PlatformComparator.resolve(matchRepository).code))
        // A failed load falls back to an empty map.
        val matchListMap =
            playVsHomeHandler
                .getOrCompute(tripleValue) { (first, second, third), supplier ->
                    first.load(second, third, supplier)
                }.getOrDefault(emptyMap())
        val userId = dependencies.userId()
        val userConfig = fetchConfigSuspend(userId)
        val excludedIds = userConfig.excludedIds
        val followingTeamId = userConfig.followingTeamId
        val favoriteTeamId = userConfig.favoriteTeamId
        // With flag true every match is kept, and only a match whose id equals followingTeamId is
        // marked with the favorite id. With flag false, excluded ids and that followed id are
        // dropped.
        val accountFilteredMatches =
            matchListMap.mapValues { (_, matches) ->
                val filteredMatches =
                    if (flag) {
                        matches.map { match ->
                            if (followingTeamId != null && match.match.id == followingTeamId) {
                                match.withFavorite(favoriteTeamId)
                            } else {
                                match
                            }
                        }
                    } else {
                        matches.filter { match ->
                            !excludedIds.contains(match.match.id) &&
                                (followingTeamId == null || match.match.id != followingTeamId)
                        }
                    }
                // Each list is sorted on its own before grouping.
                filteredMatches.sortedWith(EntryComparator(1))
            }
        val sortedMatches = accountFilteredMatches.toGroupedMatches()
        next.emit(sortedMatches)
    }
}
