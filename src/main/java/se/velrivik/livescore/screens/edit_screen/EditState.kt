/*
 * Models every state the edit screen can be in as a closed hierarchy implementing State. Init,
 * Progress and the top-level Error carry no screen content. The four Content variants share twelve
 * fields: followed teams and tournaments, the search query and its results, ad items and recent
 * searches. FollowedItems adds an ItemMeta and Content.Error adds a Throwable.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.State
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

/**
 * Sealed, so all subtypes live in this file and a when over EditState needs no else branch; adding
 * a subtype breaks such whens until they handle it.
 */
sealed class EditState : State {
    /**
     * A singleton object, so every reference is the same instance and equality is identity.
     */
    object Init : EditState()

    /**
     * Unlike Content.Error, this holds no query or lists, so nothing else is available to show
     * beside the failure.
     */
    data class Error(val error: Throwable) : EditState()

    object Progress : EditState()

    /**
     * Each variant overrides all twelve abstract fields, so code holding a Content can read them
     * without checking the variant.
     */
    sealed class Content : EditState() {
        abstract val isOnboardingTitle: Boolean
        abstract val searchRequest: String
        abstract val teams: List<Team>
        abstract val tournaments: List<Tournament>

        /**
         * Non-null, unlike searchResultAd, so every Content must carry some Searchable top hit
         * even when a search found nothing.
         */
        abstract val searchResultTopHit: Searchable
        abstract val searchResultTeams: List<Team>
        abstract val searchResultTournaments: List<Tournament>
        abstract val searchResultPlayers: List<Player>
        abstract val searchMode: SearchMode

        abstract val searchResultAdItems: List<Searchable>
        abstract val searchResultAd: ForzaAd.WebViewAd.SearchAd?
        abstract val recentSearchItems: List<Searchable>

        /**
         * Data class equality also compares the class, so a Stub and a SearchResult with identical
         * fields are never equal.
         */
        data class Stub(
                override val isOnboardingTitle: Boolean,
                override val searchRequest: String,
                override val teams: List<Team>,
                override val tournaments: List<Tournament>,
                override val searchResultTopHit: Searchable,
                override val searchResultTeams: List<Team>,
                override val searchResultTournaments: List<Tournament>,
                override val searchResultPlayers: List<Player>,
                override val searchMode: SearchMode,
                override val searchResultAdItems: List<Searchable>,
                override val searchResultAd: ForzaAd.WebViewAd.SearchAd?,
                override val recentSearchItems: List<Searchable>
        ) : Content()

        data class SearchResult(
                override val isOnboardingTitle: Boolean,
                override val searchRequest: String,
                override val teams: List<Team>,
                override val tournaments: List<Tournament>,
                override val searchResultTopHit: Searchable,
                override val searchResultTeams: List<Team>,
                override val searchResultTournaments: List<Tournament>,
                override val searchResultPlayers: List<Player>,
                override val searchMode: SearchMode,
                override val searchResultAdItems: List<Searchable>,
                override val searchResultAd: ForzaAd.WebViewAd.SearchAd?,
                override val recentSearchItems: List<Searchable>
        ) : Content()

        /**
         * itemMeta is outside the shared set, so building another variant from this one drops it.
         */
        data class FollowedItems(
                override val isOnboardingTitle: Boolean,
                override val searchRequest: String,
                override val teams: List<Team>,
                override val tournaments: List<Tournament>,
                override val searchResultTopHit: Searchable,
                override val searchResultTeams: List<Team>,
                override val searchResultTournaments: List<Tournament>,
                override val searchResultPlayers: List<Player>,
                override val searchMode: SearchMode,
                override val searchResultAdItems: List<Searchable>,
                override val searchResultAd: ForzaAd.WebViewAd.SearchAd?,
                override val recentSearchItems: List<Searchable>,
                val itemMeta: ItemMeta,
        ) : Content()

        /**
         * Keeps the full content alongside the error, unlike the top-level Error.
         */
        data class Error(
                override val isOnboardingTitle: Boolean,
                override val searchRequest: String,
                override val teams: List<Team>,
                override val tournaments: List<Tournament>,
                override val searchResultTopHit: Searchable,
                override val searchResultTeams: List<Team>,
                override val searchResultTournaments: List<Tournament>,
                override val searchResultPlayers: List<Player>,
                override val searchMode: SearchMode,
                override val searchResultAdItems: List<Searchable>,
                override val searchResultAd: ForzaAd.WebViewAd.SearchAd?,
                override val recentSearchItems: List<Searchable>,
                val error: Throwable
        ) : Content()
    }


    /**
     * Empty, but it still lets extension functions be declared on EditState.Companion.
     */
    companion object
}
