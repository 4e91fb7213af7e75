/*
 * Builds the first followed-items screen state from a single load of the repository. Progress is
 * emitted first, then FollowedItems or Error. Only the repository's first emission is used, so
 * later updates from that source do not rebuild the state here.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.followed

import io.reactivex.Observable

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.SearchMode
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class GetFollowedItemsInteractor(private val editRepository: EditRepository) : GetItemsInteractor {

    override fun execute(): Observable<EditState> {
        return editRepository.getFollowedItems()
            .take(1)
            .map {
                // On success, only teams and tournaments come from the repository. The query text
                // is empty, Searchable is Empty and the other lists are empty. Search mode covers
                // teams and tournaments, and itemMeta is Idle. Both branches are cast to EditState
                // so the when has one type.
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
                        SearchMode.TEAMS_AND_TOURNAMENTS,
                        emptyList(),
                        null,
                        emptyList(),
                        ItemMeta.Idle
                    ) as EditState
                    is GetItemsResult.Error -> EditState.Error(it.error) as EditState
                }.exhaustive
            }
            .startWith(EditState.Progress)
    }
}
