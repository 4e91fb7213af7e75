/*
 * Turns any Throwable into InsertItemsResult.Error, making a failure a result value.
 */
package se.velrivik.livescore.screens.edit_screen.repository

internal object UpdateHomeTeamsPriorityErrorMapper : (Throwable) -> InsertItemsResult {
  override fun invoke(it: Throwable): InsertItemsResult = InsertItemsResult.Error(it)
}
