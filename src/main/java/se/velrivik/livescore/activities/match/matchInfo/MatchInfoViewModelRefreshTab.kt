/*
 * Restarts ad refreshing on each tab switch; the tab value is ignored.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher
import se.velrivik.livescore.screens.match_info.core.MatchInfoTab

internal class MatchInfoViewModelRefreshTab(
    private val refresher: MatchInfoAdRefresher,
): (MatchInfoTab) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") tab: MatchInfoTab) {
        // stop runs before launch on every switch, so refreshing restarts even if already running.
        refresher.stop()
        refresher.launch()
    }
}
