/*
 * Receives each search ad state so the search screen can react to it.
 */
package se.velrivik.livescore.activities.search

import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

interface SearchView {
    fun consumeAd(searchAdState: SearchAdState)
}
