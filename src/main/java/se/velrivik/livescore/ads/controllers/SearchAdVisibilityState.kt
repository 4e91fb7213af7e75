package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * Represents a visibility of the search ad. The search ad can be either visible or not, determined
 * by [AdVisibility], and the view can be visible or not, determined by [SearchFragmentVisibility].
 */
sealed class SearchAdVisibilityState {

    /**
     * Visibility of the search fragment. Could be visible or not.
     */
    data class SearchFragmentVisibility(val visible: Boolean): SearchAdVisibilityState()

    /**
     * Represents a presence of an ad in the UI. Could be [Visible] or not.
     */
    sealed class AdVisibility: SearchAdVisibilityState() {

        /**
         * Represents a [Visible] ad in the UI.
         */
        data class Visible(
            val ad: ForzaAd.WebViewAd.SearchAd
        ): AdVisibility()

        /**
         * Represents the [NotVisible] ad in the UI.
         */
        object NotVisible: AdVisibility()
    }
}
