/*
 * Integrated match ad controller that adds the match id to the content properties, keyed by a
 * prematch prefix joined to Country.a for the activity.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.misc.Country
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.sql.MatchDao

class PrematchAdController(activity: Activity, match: Match, adCard: AdCard, placement: AdPlacement, matchDao: MatchDao)
    : IntegratedMatchAdController(activity, match, adCard, placement, matchDao) {

    /**
     * Base entries are kept; apply returns that same object.
     */
    override fun getContentDbProperties() = super.getContentDbProperties().apply {
        put("eventlist_prematch_" + Country.a(activity), match.id)
    }
}
