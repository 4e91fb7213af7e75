/*
 * Builds the ordered row lists for the edit screen and the search screen from content that is
 * already mapped, adding section headers, empty placeholders and ad blocks according to
 * EditScreenConfig flags. prepareItemsForUi shows either recent searches plus ads, or team and
 * competition sections. prepareSearchResultForUi stacks the top hit, teams, competitions and
 * players, then an empty-search row and then ads. The list extensions map domain lists item by
 * item through the toSearchItem and toEditItem mappers.
 */
package se.velrivik.livescore.screens.edit_screen.mappers

import android.content.res.Resources
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent

fun prepareItemsForUi(
    teams: List<EditItem.Content>,
    tournaments: List<EditItem.Content.Tournament>,
    editScreenConfig: EditScreenConfig,
    searchAdResultItems: List<EditItem.Content.Ad>,
    ad: ForzaAd.WebViewAd.SearchAd?,
    recentSearches: List<EditItem.Content.RecentSearch>
): List<EditItem> {
    return mutableListOf<EditItem>().apply {
        // When recent searches are shown, the team and competition sections are skipped entirely,
        // even if their config flags are set.
        if (editScreenConfig.showRecentSearches) {

            if (recentSearches.isNotEmpty()) {
                add(EditItem.Header.RecentSearches)
                addAll(recentSearches)
            }

            if (searchAdResultItems.isNotEmpty()) {

                // The header's title and image come from the ad and are null when no ad is passed,
                // but the header is still added whenever ad rows exist.
                add(EditItem.Header.Ad(ad?.sectionTitle, ad?.sectionImage))
                addAll(searchAdResultItems)

                // The footer goes after the ad result rows and is added only when an ad object
                // exists.
                ad?.let { add(EditItem.AdFooter(it)) }
            }

        } else {
            if (editScreenConfig.showTeamSection) {
                add(EditItem.Header.Teams)

                // Unlike the search list, an enabled section always gets its header, with an
                // empty-info row standing in for missing content.
                if (teams.isEmpty()) {
                    add(EditItem.EmptyInfo.Teams)
                } else {
                    addAll(teams)
                }
            }

            if (editScreenConfig.showTournamentSection) {
                add(EditItem.Header.Competitions)

                if (tournaments.isEmpty()) {
                    add(EditItem.EmptyInfo.Competitions)
                } else {
                    addAll(tournaments)
                }
            }
        }
    }
}

fun prepareSearchResultForUi(
    topHit: SearchItem.Content.TopHit,
    teams: List<SearchItemContent.Team>,
    tournaments: List<SearchItemContent.Tournament>,
    players: List<SearchItemContent.Player>,
    editScreenConfig: EditScreenConfig,
    searchRequest: String,
    searchAdResultItems: List<SearchItem.Content.TopHit>,
    ad: ForzaAd.WebViewAd.SearchAd?
): List<SearchItem> {
    return mutableListOf<SearchItem>().apply {
        // The top hit is skipped when its content is EmptyContent, so no orphan header is shown.
        if (editScreenConfig.showTopHitSection && topHit.content !is SearchItemContent.EmptyContent) {
            add(SearchItem.Header.TopHit)
            add(topHit)
        }

        if (editScreenConfig.showTeamSection) {
            // Headers appear only for non-empty sections, and addAll of an empty list adds
            // nothing.
            if (teams.isNotEmpty()) add(SearchItem.Header.Teams)
            addAll(teams.map { SearchItem.Content.Item(it) })
        }

        if (editScreenConfig.showTournamentSection) {
            if (tournaments.isNotEmpty()) add(SearchItem.Header.Competitions)
            addAll(tournaments.map { SearchItem.Content.Item(it) })
        }

        if (editScreenConfig.showPlayerSection) {
            if (players.isNotEmpty()) add(SearchItem.Header.Players)
            addAll(players.map { SearchItem.Content.Item(it) })
        }

        // isEmpty checks only the rows added so far, before any ads. The placeholder needs a
        // non-blank query of at least three characters: "ab" or "   " gives no row, while "abc"
        // does.
        if (isEmpty() && searchRequest.isNotBlank() && searchRequest.length > 2) {
            add(SearchItem.EmptySearch(searchRequest))
        }

        // Ads come after the empty-search row, so a query with no matches can show both.
        if (searchAdResultItems.isNotEmpty()) {

            add(SearchItem.Header.Ad(ad?.sectionTitle, ad?.sectionImage))
            addAll(searchAdResultItems)

            ad?.let { add(SearchItem.AdFooter(it)) }
        }
    }
}

/**
 * Team mapping needs Resources, unlike the player and tournament mappings.
 */
fun List<Team>.toSearchUiTeams(resources: Resources) = map { it.toSearchItem(resources) }

fun List<Player>.toSearchUiPlayers() = map { it.toSearchItem() }

fun List<Tournament>.toSearchUiTournaments() = map { it.toSearchItem() }

fun List<Team>.toUiTeams(resources: Resources) = map { it.toEditItem(resources) }

fun List<Tournament>.toUiTournaments() = map { it.toEditItem() }
