/*
 * Loads the home screen's followed teams and tournaments and turns the repository result into
 * screen state. The stream first emits EditState.Progress, then at most one more state: a
 * FollowedItems content state on success, or an Error state carrying the repository's error.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.SearchMode
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class GetHomeItemsInteractor(private val editRepository: EditRepository) : GetItemsInteractor {

    override fun execute(): Observable<EditState> {
        return editRepository.getHomeItems()
            .take(1)
            .map {
                when (it) {
                    is GetItemsResult.Success -> EditState.Content.FollowedItems(
                        false,
                        "",
                        it.teams,
                        it.tournaments,
                        Searchable.Empty,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        SearchMode.TEAMS,
                        emptyList(), null, emptyList(),
                        ItemMeta.Idle
                    )
                    is GetItemsResult.Error -> EditState.Error(it.error)
                }.exhaustive
            }
            .startWith(EditState.Progress)
    }
}
