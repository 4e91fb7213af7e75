package se.velrivik.livescore.features.remote

import android.app.Application
import io.reactivex.Flowable

interface TaplyticsService {
    val enableShowPostponedMatchesSetting: Boolean

    val enableAgeGatingPopup: Boolean

    val enableConsentPopup: Boolean

    val shouldEnableAddApptrAds: Boolean

    val runningTestsString: String

    val showProfile: Boolean

    val enableTvListings: Boolean

    val enableSportradarTracking: Boolean

    fun isAdsDisabled(): Boolean

    /**
     * The parameter is nullable, so null is an accepted argument.
     */
    fun setOnExperimentsLoadedListener(listener: OnExperimentsLoadedListener?)

    /**
     * Needs the Application instance; the result is a Flowable carrying Unit, not a value.
     */
    fun initialize(app: Application): Flowable<Unit>
}
