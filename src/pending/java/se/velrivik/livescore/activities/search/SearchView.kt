package se.velrivik.livescore.activities.search

import se.velrivik.livescore.ads.search.SearchAdState

interface SearchView {
    /**
     * Receives every ad state, including the initial NoAd.
     */
    fun consumeAd(searchAdState: SearchAdState)
}
