/*
 * Extracts the stadium map bundle carried by an OpenMap action.
 */
package se.velrivik.livescore.activities.match.matchInfo

internal class OpenMapBundleSelector {

    operator fun invoke(action: MatchInfoAction.OpenMap) = action.openStadiumOnMapBundle
}
