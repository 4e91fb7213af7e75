package se.velrivik.livescore.ads.controllers

import android.app.Activity
import android.os.Handler

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.SearchAdCard

/**
 * The search page's ad controller, used by the pending SearchFragment: it
 * shows the search ad in the page's SearchAdCard and tells the page whether it did; the ad's
 * impression is reported while both the page and the ad are shown.
 */
class SearchAdController(
        activity: Activity,
        private val searchAdCard: SearchAdCard,
        handler: Handler
) : VideoAdController(activity, AdPlacement.SEARCH, searchAdCard, listOf(AdConfigType.WEB_VIEW), handler) {

    private var onDisplayedListener: WebAdController.OnDisplayedListener? = null
    private var visible = false
    private var displayed = false

    fun setOnDisplayedListener(listener: WebAdController.OnDisplayedListener?) {
        onDisplayedListener = listener
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visible && displayed) trackImpression()
    }

    override fun displayAd(height: Int): Boolean {
        searchAdCard.displayAd()
        displayed = ad != null
        onDisplayedListener?.onDisplayed(displayed)
        if (visible && displayed) trackImpression()
        return displayed
    }
}
