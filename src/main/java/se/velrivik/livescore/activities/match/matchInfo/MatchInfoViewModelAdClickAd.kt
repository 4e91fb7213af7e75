/*
 * Extracts the clickable ad carried by an AdClick action, usable as a stream mapper.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.ad_system.model.ClickableAd

internal object MatchInfoViewModelAdClickAd: (MatchInfoAction.AdClick) -> ClickableAd {
    override fun invoke(action: MatchInfoAction.AdClick) = action.ad
}
