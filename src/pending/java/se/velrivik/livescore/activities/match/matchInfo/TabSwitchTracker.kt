/*
 * Publishes which match-info tab is shown, as a stream of tab names.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Observable

import se.velrivik.livescore.activities.MatchInfo

interface TabSwitchTracker {

    fun acceptTab(tab: MatchInfo.MatchInfoTab)

    fun observeTab(): Observable<String>

}
