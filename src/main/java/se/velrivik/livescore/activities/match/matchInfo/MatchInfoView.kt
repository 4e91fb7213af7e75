/*
 * Contract for the match info screen: it exposes user actions as a stream and takes states and ad
 * results to render.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.AdResult

interface MatchInfoView {
    val actions: Observable<MatchInfoAction>

    fun consumeState(state: MatchInfoState)

    fun onDestroy()

    fun consumeNativeOddsAdResult(adResult: AdResult)

    fun consumeFooterAdResult(adResult: AdResult)
}
