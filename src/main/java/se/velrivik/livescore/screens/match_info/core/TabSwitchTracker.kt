/*
 * Holds the selected match info tab and streams tab changes. The relay starts empty, so currentTab
 * is null and observers get nothing until the first acceptTab.
 */
package se.velrivik.livescore.screens.match_info.core

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface TabSwitchTracker {

    fun acceptTab(tab: MatchInfoTab)

    fun observeTab(): Observable<MatchInfoTab>

    val currentTab: MatchInfoTab?

    companion object Factory {
        fun create(): TabSwitchTracker = RelayTabSwitchTracker()
    }
}

private class RelayTabSwitchTracker : TabSwitchTracker {

    private val tabRelay = BehaviorRelay.create<MatchInfoTab>()

    override fun acceptTab(tab: MatchInfoTab) {
        tabRelay.accept(tab)
    }
    
    override val currentTab: MatchInfoTab? get() = tabRelay.value

    /**
     * Selecting the same tab again emits nothing; hide() stops callers from casting the stream
     * back to the relay.
     */
    override fun observeTab(): Observable<MatchInfoTab> = tabRelay.distinctUntilChanged().hide()
}
