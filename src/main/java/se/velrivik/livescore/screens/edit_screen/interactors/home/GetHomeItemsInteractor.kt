/*
 * Loads the followed home items once and turns them into edit-screen states. It emits Progress
 * first, then a single content or error state built from the first repository result.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.home

import io.reactivex.Observable
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.SearchMode
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class GetHomeItemsInteractor(
    private val editRepository: EditRepository
) : GetItemsInteractor {

    /**
     * take(1) keeps only the first repository emission, so later updates to home items do not
     * reach this stream. startWith makes Progress the first state a subscriber sees, before the
     * repository answers.
     */
    override fun execute(): Observable<EditState> =
        editRepository.getHomeItems()
            .take(1)
            .map {
                // On success, only the followed teams and tournaments are filled. The query text
                // is empty, search mode is TEAMS, item meta is Idle, and every search-related list
                // is empty. Any GetItemsResult.Error becomes EditState.Error carrying the same
                // error.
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
                        emptyList(),
                        null,
                        emptyList(),
                        ItemMeta.Idle
                    )
                    is GetItemsResult.Error -> EditState.Error(it.error)
                }.exhaustive
            }
            .startWith(EditState.Progress)
}
