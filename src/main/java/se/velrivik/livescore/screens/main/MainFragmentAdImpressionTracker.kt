/*
 * Declares a tracker that takes ad and main-fragment visibility updates and re-exposes each kind
 * as its own Observable stream, keeping the two visibilities as separate inputs.
 */
package se.velrivik.livescore.screens.main

import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState.AdVisibility
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState.MainFragmentVisibility

interface MainFragmentAdImpressionTracker {
  fun updateAdVisibility(visibility: AdVisibility)
  fun updateFragmentVisibility(visibility: MainFragmentVisibility)
  fun observeFragmentVisibility(): Observable<MainFragmentVisibility>
  fun observeAdVisisbility(): Observable<AdVisibility>
}
