package se.velrivik.livescore.ads.controllers

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.sql.MatchDao

/**
 * The controller of a web ad on a match's page (the lineup's header), used by
 * the pending LineupFragment and the ads' AdControllerFactory: the ad, when there is one, shows in the
 * page's ad container.
 */
open class MatchAdController<T : AdzerkAd>(
        activity: Activity,
        protected val adContainer: ViewGroup,
        adPlacement: AdPlacement,
        protected val match: Match,
        protected val matchDao: MatchDao,
        protected val handler: Handler
) : AdController<T>(activity, adPlacement, listOf(AdConfigType.WEB_VIEW)) {

    override fun displayAd(height: Int): Boolean {
        adContainer.visibility = if (ad != null) View.VISIBLE else View.GONE
        return ad != null
    }
}
