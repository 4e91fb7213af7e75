/*
 * Turns a failure while observing followed tournaments into an Error result, debug-logging it and
 * wrapping it in FollowedItemsException.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

internal object ObserveFollowedTournamentsErrorMapper : (Throwable) -> GetFollowedItemsResult {
  override fun invoke(input: Throwable): GetFollowedItemsResult {
    timber.log.Timber.d(input)
    return GetFollowedItemsResult.Error(FollowedItemsException(input))
  }
}
