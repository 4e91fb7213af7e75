/*
 * Integrated match ad controller whose only change is one extra content property: the match id,
 * keyed by a postmatch prefix joined to the result of Country.a for the activity.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.misc.Country
import se.velrivik.livescore.model.remote.Match
import se.velrivik.livescore.sql.MatchDao

class PostmatchAdController(activity: Activity,
                            match: Match,
                            adCard: AdCard,
                            placement: AdPlacement,
                            matchDao: MatchDao)
    : IntegratedMatchAdController(activity, match, adCard, placement, matchDao) {

    /**
     * apply returns the superclass's object after the put, so base entries stay alongside the new
     * key.
     */
    override fun getContentDbProperties() = super.getContentDbProperties().apply {
        put("eventlist_postmatch_" + Country.a(activity), match.id)
    }
}
