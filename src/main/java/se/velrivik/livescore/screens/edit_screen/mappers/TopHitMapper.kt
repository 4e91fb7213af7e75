/*
 * Converts the domain Searchable type into three UI shapes: edit-screen ad rows, edit-screen
 * recent-search rows and search-screen top hits. Each shape has a single-item function and a list
 * function. Every single-item conversion fills fields the same way for each kind. A team uses its
 * image URL, display name and region-with-gender subtitle. A tournament uses its region flag
 * thumbnail (an empty string if that is null), name, region name and age group. A player uses its
 * full photo or an empty string, its display name, and its first team or region as subtitle.
 */
package se.velrivik.livescore.screens.edit_screen.mappers

import android.content.res.Resources
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.regionWithGender

/**
 * Team rows keep the Team object and tournament rows keep ageGroup, while player rows carry only
 * display fields. Empty maps to the single Ad.Empty value rather than being dropped.
 */
fun Searchable.toEditUiAdItem(resources: Resources): EditItem.Content.Ad =
    when (this) {
        is Searchable.Team -> EditItem.Content.Ad.Team(
            id = team.id,
            badge = team.imageUrl,
            title = team.displayName(resources.getString(R.string.s)),
            subtitle = team.regionWithGender(resources),
            team = team
        )
        is Searchable.Tournament -> EditItem.Content.Ad.Tournament(
            id = tournament.id,
            badge = tournament.region.flagImage.thumbnail ?: "",
            title = tournament.name,
            subtitle = tournament.region.name,
            ageGroup = tournament.ageGroup
        )
        is Searchable.Player -> EditItem.Content.Ad.Player(
            id = player.id,
            badge = player.photo?.full ?: "",
            title = player.displayName,
            subtitle = player.teams.firstOrNull()?.name ?: player.region?.name ?: ""
        )
        is Searchable.Empty -> EditItem.Content.Ad.Empty
    }

/**
 * Maps one item to one row, so order and length are kept and Empty entries stay in place as
 * Ad.Empty. An empty list gives an empty list.
 */
fun List<Searchable>.toEditUiAds(resources: Resources): List<EditItem.Content.Ad> = map { it.toEditUiAdItem(resources) }

/**
 * Uses the same field rules as toEditUiAdItem but produces RecentSearch rows. The Team, Tournament
 * and Player subtypes built here are the ones SearchTabRemoveItemInteractor.removeById checks when
 * it matches a removed item against the stored searches.
 */
fun Searchable.toEditUiRecentSearchItem(resources: Resources): EditItem.Content.RecentSearch =
        when (this) {
            is Searchable.Team -> EditItem.Content.RecentSearch.Team(
                id = team.id,
                badge = team.imageUrl,
                title = team.displayName(resources.getString(R.string.s)),
                subtitle = team.regionWithGender(resources),
                team = team
            )
            is Searchable.Tournament -> EditItem.Content.RecentSearch.Tournament(
                id = tournament.id,
                badge = tournament.region.flagImage.thumbnail ?: "",
                title = tournament.name,
                subtitle = tournament.region.name,
                ageGroup = tournament.ageGroup
            )
            is Searchable.Player -> EditItem.Content.RecentSearch.Player(
                id = player.id,
                badge = player.photo?.full ?: "",
                title = player.displayName,
                subtitle = player.teams.firstOrNull()?.name ?: player.region?.name ?: ""
            )
            is Searchable.Empty -> EditItem.Content.RecentSearch.Empty
        }

/**
 * Keeps the order, so each row's position matches its entry in the stored recent-search list.
 */
fun List<Searchable>.toEditUiRecentSearches(resources: Resources): List<EditItem.Content.RecentSearch> = map { it.toEditUiRecentSearchItem(resources) }

/**
 * Wraps every kind in a TopHit around a SearchItemContent. Empty builds a new EmptyContent
 * instance on each call, unlike the shared Empty values on the edit side.
 */
fun Searchable.toSearchUiTopHitItem(resources: Resources): SearchItem.Content.TopHit =
    when (this) {
        is Searchable.Team -> SearchItem.Content.TopHit(
            SearchItemContent.Team(
                id = team.id,
                badge = team.imageUrl,
                title = team.displayName(resources.getString(R.string.s)),
                subtitle = team.regionWithGender(resources),
                team = team
            )
        )
        is Searchable.Tournament -> SearchItem.Content.TopHit(
            SearchItemContent.Tournament(
                id = tournament.id,
                badge = tournament.region.flagImage.thumbnail ?: "",
                title = tournament.name,
                subtitle = tournament.region.name,
                ageGroup = tournament.ageGroup
            )
        )
        is Searchable.Player -> SearchItem.Content.TopHit(
            SearchItemContent.Player(
                id = player.id,
                badge = player.photo?.full ?: "",
                title = player.displayName,
                subtitle = player.teams.firstOrNull()?.name ?: player.region?.name ?: ""
            )
        )
        is Searchable.Empty -> SearchItem.Content.TopHit(SearchItemContent.EmptyContent())
    }

/**
 * Maps element by element. For example, [Team, Empty] becomes [TopHit(Team),
 * TopHit(EmptyContent)].
 */
fun List<Searchable>.toSearchUiTopHits(resources: Resources): List<SearchItem.Content.TopHit> = map { it.toSearchUiTopHitItem(resources) }
