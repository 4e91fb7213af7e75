package se.velrivik.livescore.screens.main

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState.AdVisibility
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState.MainFragmentVisibility

/**
 * Used by screens/main/MainActivityModule, which shares one per main screen, and the ads'
 * MainFragmentAdControllerImpl, which combines both streams: the latest tab shown and the latest
 * ad visibility, each replayed to a controller that subscribes later.
 */
class MainFragmentAdImpressionTrackerImpl : MainFragmentAdImpressionTracker {
    private val fragmentVisibility = BehaviorRelay.create<MainFragmentVisibility>().toSerialized()
    private val adVisibility = BehaviorRelay.create<AdVisibility>().toSerialized()

    override fun updateAdVisibility(visibility: AdVisibility) = adVisibility.accept(visibility)

    override fun updateFragmentVisibility(visibility: MainFragmentVisibility) = fragmentVisibility.accept(visibility)

    override fun observeFragmentVisibility(): Observable<MainFragmentVisibility> = fragmentVisibility

    override fun observeAdVisisbility(): Observable<AdVisibility> = adVisibility
}
