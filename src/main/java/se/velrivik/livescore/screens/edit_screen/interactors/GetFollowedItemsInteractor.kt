/*
 * Loads the followed teams and tournaments once and turns them into edit-screen state. execute
 * emits EditState.Progress first. It then emits one state mapped from the repository's first
 * result: a followed-items content state on success, or EditState.Error on failure.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.SearchMode
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class GetFollowedItemsInteractor(
        private val editRepository: EditRepository
) : GetItemsInteractor {

    override fun execute(): Observable<EditState> {
        // take(1) ends the stream after the first repository result, so later changes to followed
        // items are not emitted here.
        return editRepository.getFollowedItems()
                .take(1)
                .map(ToFollowedItemsState)
                .startWith(EditState.Progress)
    }

    private object ToFollowedItemsState : Function<GetItemsResult, EditState> {

        /**
         * On success, only teams and tournaments come from the repository. Every other field
         * starts false, empty, null, Searchable.Empty, TEAMS_AND_TOURNAMENTS or ItemMeta.Idle.
         */
        override fun apply(result: GetItemsResult): EditState =
                when (result) {
                    is GetItemsResult.Success -> EditState.Content.FollowedItems(
                            false,
                            "",
                            result.teams,
                            result.tournaments,
                            Searchable.Empty,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            SearchMode.TEAMS_AND_TOURNAMENTS,
                            emptyList(), null, emptyList(),
                            ItemMeta.Idle
                    )
                    is GetItemsResult.Error -> EditState.Error(result.error)
                }.exhaustive
    }
}
