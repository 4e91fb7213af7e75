package se.velrivik.livescore.ads.gam

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.controllers.IntegratedMatchAdController
import se.velrivik.livescore.ads.controllers.MatchAdController
import se.velrivik.livescore.ads.controllers.VideoAdController
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.sql.MatchDao

/**
 * The app's AdControllerFactory (the match lists' AdvertMatchListFragment gets it from the
 * container): each controller for the placement, page and view it is asked for. A match's
 * integrated card shows when its controller has an ad, as the video card does.
 */
class AdControllerFactoryImpl(private val matchDao: MatchDao) : AdControllerFactory {

    override fun createIntegratedMatchAdController(placement: AdPlacement, activity: Activity, match: Match, adCard: AdCard): IntegratedMatchAdController =
        object : IntegratedMatchAdController(activity, placement, listOf(AdConfigType.EVENT_LIST_INTEGRATED, AdConfigType.WEB_VIEW)) {
            override fun displayAd(height: Int): Boolean {
                adCard.visibility = if (ad != null) View.VISIBLE else View.GONE
                return ad != null
            }
        }

    override fun createMatchAdController(placement: AdPlacement, activity: Activity, adContainer: ViewGroup, match: Match): MatchAdController<AdzerkAd> =
        MatchAdController(activity, adContainer, placement, match, matchDao, Handler(Looper.getMainLooper()))

    override fun createVideoAdController(placement: AdPlacement, activity: Activity, adCard: AdCard): VideoAdController =
        VideoAdController(activity, placement, adCard)
}
