/*
 * Removes a followed team or tournament by id, then reloads the followed items and maps the result
 * to a screen state. TopHit, RecentSearch and Ad items are rejected with
 * InvalidOptionForConfiguration. Those errors, like failed removals or reloads, become
 * RemoveItemResult.Error, so the stream emits a state rather than ending in error. The reload is
 * deferred until the removal completes.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.followed

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class FollowedRemoveItemInteractor(
    private val editRepository: EditRepository
) : RemoveItemInteractor() {

    /**
     * Makes no repository call and emits the current state once, unchanged.
     */
    override fun clear(currentState: EditState.Content.FollowedItems): Observable<EditState> {
        return Observable.just(currentState)
    }

    override fun removeById(currentState: EditState.Content.FollowedItems, action: EditAction.RemoveItem): Observable<EditState> {
        val editItem: EditItem.Content = action.item
        // Only Team and Tournament reach the repository; every other item kind yields a failing
        // Completable, so the reload after andThen is never subscribed for them.
        return when (editItem) {
            is EditItem.Content.Team -> editRepository.removeFollowedTeam(editItem.id)
            is EditItem.Content.Tournament -> editRepository.removeFollowedTournament(editItem.id)
            is EditItem.Content.TopHit -> Completable.error(
                InvalidOptionForConfiguration(
                    "There is no possibility of TopHit removal for followed screen."
                )
            )
            is EditItem.Content.RecentSearch -> Completable.error(
                InvalidOptionForConfiguration(
                    "There is no possibility of RecentSearch removal for followed screen."
                )
            )
            is EditItem.Content.Ad -> Completable.error(
                InvalidOptionForConfiguration(
                    "There is no possibility of Ad removal for followed screen."
                )
            )
        }
            .andThen(Observable.defer { editRepository.getFollowedItems() })
            .map {
                // A successful reload carries the refreshed recent searches, tournaments and
                // teams; a reload error keeps its cause.
                when (it) {
                    is GetItemsResult.Success -> RemoveItemResult.Success(
                        recentSearches = it.recentSearches,
                        tournaments = it.tournaments,
                        teams = it.teams
                    )
                    is GetItemsResult.Error -> RemoveItemResult.Error(it.error)
                }.exhaustive
            }
            .onErrorReturn { RemoveItemResult.Error(it) }
            .map {
                // Gets either the reload result or an earlier error caught by onErrorReturn,
                // together with the state and the item that was removed.
                mapResultToState(currentState, editItem, it)
            }
    }
}
