/*
 * Extracts the ad carried by a match list ad click action, returning it unchanged.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.ForzaAd

internal object ForzaAdOfAdClick : (MatchListAction.MatchListAdClick) -> ForzaAd {
    override fun invoke(click: MatchListAction.MatchListAdClick): ForzaAd = click.forzaAd
}
