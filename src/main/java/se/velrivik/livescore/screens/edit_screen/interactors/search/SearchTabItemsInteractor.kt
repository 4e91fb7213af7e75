/*
 * Loads the stored recent searches and wraps them in a fresh FollowedItems state, or in
 * EditState.Error when the repository reports an error.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Observable

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.SearchMode
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class SearchTabItemsInteractor(private val editRepository: EditRepository) : GetItemsInteractor {
    override fun execute(): Observable<EditState> {
        // Every field except recentSearches starts empty or at a default: a blank query,
        // Searchable.Empty, TEAMS_AND_TOURNAMENTS mode, a null field and ItemMeta.Idle. Teams and
        // tournaments from the result are not used.
        return editRepository.getRecentSearchItems().map {
            when (it) {
                is GetItemsResult.Error -> EditState.Error(it.error)
                is GetItemsResult.Success -> EditState.Content.FollowedItems(
                    false,
                    "",
                    emptyList(),
                    emptyList(),
                    Searchable.Empty,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    SearchMode.TEAMS_AND_TOURNAMENTS,
                    emptyList(),
                    null,
                    it.recentSearches,
                    ItemMeta.Idle
                )
            }.exhaustive
        }.toObservable()
    }
}
