package se.velrivik.livescore.screens.home

import androidx.lifecycle.Lifecycle

import io.reactivex.functions.Consumer as g_2
import io.reactivex.Observable as q_2

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.home.tracking.TrackableEvent
import se.velrivik.livescore.theme.Themeable

interface HomeView : Themeable {
    val lifecycleStream: g_2<Lifecycle.Event>
    val actions: q_2<HomeAction>
    /**
     * Must handle every HomeState; a Content.Error still carries items to render along with its
     * error.
     */
    fun consumeState(state: HomeState)
    fun initScreenBars()
    val trackableEvents: q_2<TrackableEvent>
    override fun consumeTheme(theme: AppTheme)
    override val canBeAsync: Boolean
}
