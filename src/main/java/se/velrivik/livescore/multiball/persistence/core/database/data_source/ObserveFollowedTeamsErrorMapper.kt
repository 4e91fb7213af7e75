/*
 * Turns a failure while observing followed teams into a debug-logged Error that wraps it in
 * FollowedItemsException.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

internal object ObserveFollowedTeamsErrorMapper : (Throwable) -> GetFollowedItemsResult {
  override fun invoke(input: Throwable): GetFollowedItemsResult {
    timber.log.Timber.d(input)
    return GetFollowedItemsResult.Error(FollowedItemsException(input))
  }
}
