/*
 * Chooses a stream for each lifecycle event: on resume, restart ad refreshing on every later tab
 * switch.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import se.velrivik.livescore.screens.match_info.core.MatchInfoAdRefresher
import se.velrivik.livescore.screens.match_info.core.MatchInfoTab

internal class MatchInfoViewModelLifecycleTabs(private val model: MatchInfoViewModel, private val refresher: MatchInfoAdRefresher): (Lifecycle.Event) -> ObservableSource<out MatchInfoTab> {
    // The first emitted tab is skipped so only later tab switches restart the refresher.
    override fun invoke(event: Lifecycle.Event) = if (event == Lifecycle.Event.ON_RESUME) model.tabSwitchTracker.observeTab().skip(1)
        .doOnNext(MatchInfoViewModelRefreshTab(refresher)) else {
        // Any event other than resume stops the refresher and returns an empty stream, so no tab
        // switches are observed until resume.
        refresher.stop()
        Observable.empty()
    }
}
