/*
 * Prepares a deep link's activity bundle: when a team id is present, it loads that team and emits
 * a copy holding the Team instead.
 */
package se.velrivik.livescore.screens.deeplink

import android.os.Bundle
import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.utils.rx.just

class DeepLinkBundleProcessorImpl(private val teamRepository: TeamRepository) : DeepLinkBundleProcessor {
    override fun updateBundle(bundle: Bundle): Observable<Bundle> = if (bundle.containsKey("deepLink.teamId")) {
        teamRepository.observeTeam(bundle.getLong("deepLink.teamId")).map(TeamBundleMapper(bundle))
    } else {
        just(bundle)
    }
}
