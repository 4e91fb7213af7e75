/*
 * Converts search results and edit-list items into a NavigateTo destination, each wrapped in a
 * single-item Observable. Team, tournament and player content map to the matching NavigateTo type.
 * The id and title are copied, with the title becoming name, plus the team or ageGroup where the
 * type has one. Empty content and kinds without a mapping become NavigateTo.Error. The two
 * navigateTo overloads differ only by parameter type, and the private extension converters do the
 * field copying.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Observable

import se.velrivik.livescore.screens.edit_screen.NavigateTo
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent

/**
 * This overload is for items from the search results list.
 */
internal fun navigateTo(
    item: SearchItem.Content
): Observable<NavigateTo> {
    // Every SearchItemContent kind is listed, so no else branch is needed. Only EmptyContent leads
    // to an error destination.
    val content = when (val searchItemContent = item.content) {
        is SearchItemContent.Team -> searchItemContent.toTeam()
        is SearchItemContent.Tournament -> searchItemContent.toTournament()
        is SearchItemContent.Player -> searchItemContent.toPlayer()
        is SearchItemContent.EmptyContent -> NavigateTo.Error()
    }
    return Observable.just(content)
}

private fun SearchItemContent.Team.toTeam(): NavigateTo.Team = NavigateTo.Team(
    id = id,
    name = title,
    team = team
)

private fun SearchItemContent.Tournament.toTournament(): NavigateTo.Tournament = NavigateTo.Tournament(
    id = id,
    name = title,
    ageGroup = ageGroup
)

/**
 * This is declared on the SearchItemContent base type because it needs only id and title.
 */
private fun SearchItemContent.toPlayer(): NavigateTo.Player = NavigateTo.Player(
    id = id,
    name = title
)

/**
 * This overload is for items in the edit list, such as followed teams, ad items and recent
 * searches.
 */
fun navigateTo(
    item: EditItem.Content,
): Observable<NavigateTo> {
    // A followed Tournament item yields Error, not a tournament destination. The else branch sends
    // any other subtype, such as TopHit, to Error as well.
    val content = when (item) {
        is EditItem.Content.Team -> item.toTeam()
        is EditItem.Content.Tournament -> NavigateTo.Error()
        is EditItem.Content.Ad.Player -> item.toPlayer()
        is EditItem.Content.Ad.Team -> item.toTeam()
        is EditItem.Content.Ad.Tournament -> item.toTournament()
        is EditItem.Content.Ad.Empty -> NavigateTo.Error()
        is EditItem.Content.RecentSearch.Team -> item.toTeam()
        is EditItem.Content.RecentSearch.Tournament -> item.toTournament()
        is EditItem.Content.RecentSearch.Empty -> NavigateTo.Error()
        is EditItem.Content.RecentSearch.Player -> item.toPlayer()
        else -> {
            NavigateTo.Error()
        }
    }
    return Observable.just(content)
}

/**
 * The three team converters are identical, but each is declared on its own receiver type, so each
 * can read that type's team property.
 */
private fun EditItem.Content.Team.toTeam(): NavigateTo.Team = NavigateTo.Team(
    id = id,
    name = title,
    team = team
)

private fun EditItem.Content.Ad.Team.toTeam(): NavigateTo.Team = NavigateTo.Team(
    id = id,
    name = title,
    team = team
)

private fun EditItem.Content.RecentSearch.Team.toTeam(): NavigateTo.Team = NavigateTo.Team(
    id = id,
    name = title,
    team = team
)

/**
 * This is declared on the EditItem.Content base type, so it serves both Ad.Player and
 * RecentSearch.Player.
 */
private fun EditItem.Content.toPlayer(): NavigateTo.Player = NavigateTo.Player(
    id = id,
    name = title
)

private fun EditItem.Content.Ad.Tournament.toTournament(): NavigateTo.Tournament = NavigateTo.Tournament(
    id = id,
    name = title,
    ageGroup = ageGroup
)

private fun EditItem.Content.RecentSearch.Tournament.toTournament(): NavigateTo.Tournament = NavigateTo.Tournament(
    id = id,
    name = title,
    ageGroup = ageGroup
)
