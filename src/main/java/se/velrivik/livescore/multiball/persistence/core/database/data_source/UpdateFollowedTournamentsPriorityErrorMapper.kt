/*
 * Turns a failure while updating tournament priority into a debug-logged
 * InsertFollowedItemsResult.Error that wraps the cause in FollowedItemsException.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

internal object UpdateFollowedTournamentsPriorityErrorMapper :
  (Throwable) -> InsertFollowedItemsResult {
  override fun invoke(input: Throwable): InsertFollowedItemsResult {
    timber.log.Timber.d(input)
    return InsertFollowedItemsResult.Error(FollowedItemsException(input))
  }

}
