/*
 * Maps each accepted tab to a fixed name and pushes that name into a behavior relay. The relay
 * replays the latest name to each new observer.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Observable

import com.jakewharton.rxrelay2.BehaviorRelay

import se.velrivik.livescore.activities.MatchInfo

class TabSwitchTrackerImpl : TabSwitchTracker {

    private val relay: BehaviorRelay<String> = BehaviorRelay.create<String>()

    override fun acceptTab(tab: MatchInfo.MatchInfoTab) {
        // This `when` is used as an expression, so it must cover every enum value, and a new tab
        // without a name fails to compile.
        when (tab) {
            MatchInfo.MatchInfoTab.STATISTICS -> "statistics"
            MatchInfo.MatchInfoTab.LIVE_TABLE -> "table"
            MatchInfo.MatchInfoTab.EVENTS -> "events"
            MatchInfo.MatchInfoTab.MEDIA -> "media"
            MatchInfo.MatchInfoTab.LINEUP -> "lineups"
            MatchInfo.MatchInfoTab.UNKNOWN -> "unknown"
        }.also {
            relay.accept(it)
        }
    }

    override fun observeTab(): Observable<String> {
        // Picking the same tab again emits nothing, and hide keeps callers from casting back to
        // the relay.
        return relay.distinctUntilChanged().hide()
    }

}
