/*
 * Passes true to the fragment's empty-state visibility update only for AdAvailable, and false for
 * NoAd or any other state.
 */
package se.velrivik.livescore.activities.search

import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

class SearchViewImpl(private val searchFragment: SearchFragment) : SearchView {
    override fun consumeAd(searchAdState: SearchAdState) {
        searchFragment.updateEmptyStateVisibility(searchAdState is SearchAdState.AdAvailable)
    }
}
