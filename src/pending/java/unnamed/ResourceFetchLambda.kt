/*
 * Rebuilds and publishes a match UI state for one of two owner kinds, chosen by variant. Variant 0
 * casts the cache to MatchHeaderModel and any other value casts it to MatchPanelModel. Both
 * branches read the first context and selection values, fetch the match through the store with a
 * cache-then-network policy, then swap the rebuilt state into uiState with compareAndSet.
 */
package unnamed

internal class ResourceFetchLambda(
    @JvmField val apiClientResourceCache: ApiClientResourceCache,
    @JvmField val matchId: MatchId,
    @JvmField val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                val owner = apiClientResourceCache as MatchHeaderModel
                val state = owner.uiState
                // retries until the state was replaced without a concurrent change
                while (true) {
                    val previous = state.value
                    val context = owner.contextFlow.first()
                    val selection = MappedFlow(owner.selectionFlow, 15).first()
                    val store = owner.container.dataModule().storeModule().matchStore.value
                    // A failed fetch gives null through getOrNull, so buildUiState receives a null
                    // payload instead of the call throwing.
                    val fetched = store.fetch(EntityKey(matchId.id), FetchPolicy.CacheThenNetwork).getOrNull()
                    // If another writer changed uiState after previous was read, compareAndSet
                    // fails and the whole read, fetch and build sequence repeats, so the fetch can
                    // run more than once.
                    if (state.compareAndSet(previous, buildUiState(context, selection, matchId, fetched?.payload))) {
                        break
                    }
                }
            }

            else -> {
                val owner = apiClientResourceCache as MatchPanelModel
                val state = owner.uiState
                // retries until the state was replaced without a concurrent change
                while (true) {
                    val previous = state.value
                    val context = owner.contextFlow.first()
                    val selection = MappedFlow(owner.selectionFlow, 15).first()
                    val store = owner.container.dataModule().storeModule().matchStore.value
                    val fetched = store.fetch(EntityKey(matchId.id), FetchPolicy.CacheThenNetwork).getOrNull()
                    if (state.compareAndSet(previous, buildUiState(context, selection, matchId, fetched?.payload))) {
                        break
                    }
                }
            }
        }
    }
}
