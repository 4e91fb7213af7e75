/*
 * Builds the event id list from source, then hands it to ComposeContent.runSync together with the
 * holder, owner, syncer, refresh flag and scope.
 */
package unnamed

internal suspend fun policySyncJob(
    owner: ThreeArgFunction,
    repository: SyncStateHolder,
    syncer: FlowRef,
    source: MatchStatus,
    forceRefresh: Boolean,
    scope: ScreenName,
) {
    val eventIds = AppHelpers3.listOfObjects(source)
    ComposeContent.runSync(
        statusHolder = repository,
        owner = owner,
        syncer = syncer,
        eventIds = eventIds,
        forceRefresh = forceRefresh,
        scope = scope,
    )
}
