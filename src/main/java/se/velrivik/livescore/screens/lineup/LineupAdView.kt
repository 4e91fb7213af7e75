/*
 * Lets a lineup screen receive header ad states and match info detail actions.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.activities.match.MatchInfoDetailsAction
import se.velrivik.livescore.ads.lineup.LineupHeaderAdState

interface LineupAdView {

    fun consumeAd(state: LineupHeaderAdState)

    fun handleMatchInfoDetailsAction(action: MatchInfoDetailsAction)

}
