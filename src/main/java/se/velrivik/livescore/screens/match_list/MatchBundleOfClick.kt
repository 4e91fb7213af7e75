/*
 * Extracts the match notifications bundle from a set-notifications click action, so a stream of
 * clicks can map to bundles.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.domain.MatchNotificationsBundle

internal object MatchBundleOfClick : (MatchListAction.SetNotificationsClick) -> MatchNotificationsBundle {
    override fun invoke(click: MatchListAction.SetNotificationsClick): MatchNotificationsBundle = click.matchBundle
}
