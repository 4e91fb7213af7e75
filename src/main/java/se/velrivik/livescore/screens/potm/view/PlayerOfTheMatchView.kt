/*
 * Contract for a screen that emits actions as an Observable and receives states, timer ticks and
 * ads separately.
 */
package se.velrivik.livescore.screens.potm.view

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd

interface PlayerOfTheMatchView {

  val actions: Observable<PlayerOfTheMatchAction>

  fun consumeTick(tick: Long)

  fun consumeState(state: PlayerOfTheMatchState)

  fun consumeAd(ad: ForzaAd.WebViewAd.DefaultWebViewAd)
}
