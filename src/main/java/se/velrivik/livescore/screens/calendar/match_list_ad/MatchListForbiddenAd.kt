/*
 * Exception that carries an ad the match list refuses to show, with the ad's string form in its
 * message.
 */
package se.velrivik.livescore.screens.calendar.match_list_ad

import se.velrivik.livescore.ad_system.model.ForzaAdContract

class MatchListForbiddenAd(
        forzaAd: ForzaAdContract
) : RuntimeException("forzaAd = $forzaAd")
