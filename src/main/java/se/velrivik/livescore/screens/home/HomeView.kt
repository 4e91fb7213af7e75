/*
 * Contract for the home screen's view: lifecycle events come in through a Consumer, user actions
 * and trackable events go out as Observables, and each new HomeState is pushed in through
 * consumeState.
 */
package se.velrivik.livescore.screens.home

import androidx.lifecycle.Lifecycle

import io.reactivex.functions.Consumer
import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.home.tracking.TrackableEvent
import se.velrivik.livescore.theme.Themeable

interface HomeView : Themeable {
    val lifecycleStream: Consumer<Lifecycle.Event>
    val actions: Observable<HomeAction>
    fun consumeState(state: HomeState)
    fun initScreenBars()
    val trackableEvents: Observable<TrackableEvent>
    override fun consumeTheme(theme: AppTheme)
    override val canBeAsync: Boolean
}
