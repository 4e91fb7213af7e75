package se.velrivik.livescore.features.remote

import android.app.Application
import io.reactivex.Flowable

/**
 * A plain stand-in for the Taplytics A/B test service, which cannot be reached here: no experiment
 * runs, so every experiment flag has its off value and the running tests are none; initialize
 * finishes at once and tells the listener that the (empty) experiments are loaded.
 */
class TaplyticsServiceImpl : TaplyticsService {
    private var listener: OnExperimentsLoadedListener? = null

    override val enableShowPostponedMatchesSetting: Boolean = false
    override val enableAgeGatingPopup: Boolean = false
    override val enableConsentPopup: Boolean = false
    override val shouldEnableAddApptrAds: Boolean = false
    override val runningTestsString: String = ""
    override val showProfile: Boolean = false
    override val enableTvListings: Boolean = false
    override val enableSportradarTracking: Boolean = false

    override fun isAdsDisabled(): Boolean = false

    override fun setOnExperimentsLoadedListener(listener: OnExperimentsLoadedListener?) {
        this.listener = listener
    }

    override fun initialize(app: Application): Flowable<Unit> = Flowable.just(Unit).doOnNext { listener?.onLoaded() }
}
