/*
 * Three suspending SyncStateHolder extensions take the same arguments; variant 2 calls
 * launchFollowUpdate before syncFollowState, which is the only call variant 0 makes.
 */
package unnamed

suspend fun SyncStateHolder.pollCoroutineVariant0(entityRef: FlowRef, reload: Boolean, screenKey: ScreenName) = syncFollowState(entityRef, reload, screenKey)

/**
 * Passes the results of followRepository() and analytics() on to setFollowState.
 */
suspend fun SyncStateHolder.pollCoroutineVariant1(entityRef: FlowRef, reload: Boolean, screenKey: ScreenName) = setFollowState(followRepository(), entityRef, reload, analytics(), screenKey)

suspend fun SyncStateHolder.pollCoroutineVariant2(entityRef: FlowRef, reload: Boolean, screenKey: ScreenName) {
    launchFollowUpdate(entityRef, reload, screenKey)
    syncFollowState(entityRef, reload, screenKey)
}
