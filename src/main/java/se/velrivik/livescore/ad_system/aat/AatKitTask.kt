/*
 * Sets up AATKit at application start when ads are allowed. It builds a configuration with consent
 * and logging delegates, initialises the kit, and then sets fixed keyword and content targeting.
 * After that, it forwards pause and resume events of marked activities to the kit. The early gate
 * skips all of this, including lifecycle forwarding, unless forceStart is set or the remote flag
 * is on and the user is not ad free.
 */
package se.velrivik.livescore.ad_system.aat

import android.app.Application

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VendorConsent

import io.reactivex.Observable

import logging.Logger

import se.velrivik.livescore.analytics.events.activity_lifecycle.ActivityLifecycleEvent
import se.velrivik.livescore.analytics.events.activity_lifecycle.getActivityName
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor

/**
 * The Application task responsible for setting up AatKit.
 */
class AatKitTask(
    private val remoteFeatures: RemoteFeatures,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val adConsentDataSource: AdConsentDataSource,
    private val activityLifecycleEvents: Observable<ActivityLifecycleEvent>,
    private val buildInfo: BuildInfo,
    private val forceStart: Boolean
) : ApplicationTask {

    override fun start(app: Application) {
        // For example, flag on and ad free returns here, flag off returns here, and forceStart
        // true skips both checks and always initialises.
        if (!forceStart && (!remoteFeatures.shouldEnableAddApptrAds.value || subscriptionInteractor.isAdFree())) return

        val configuration = AATKitConfiguration(app).apply {
            // The debug shake is on only in debug builds.
            useDebugShake = buildInfo.isDebug
            shouldSkipRules = true
            val vendorConsent = object : VendorConsent.VendorConsentDelegate {
                private val addapptrConsent = NonIABConsent.UNKNOWN

                // AddApptr itself gets UNKNOWN, and getConsentForNetwork below also answers
                // UNKNOWN for every network, without reading the stored consent data.
                override fun getConsentForAddapptr() = addapptrConsent

                override fun getConsentForNetwork(network: AdNetwork): NonIABConsent {
                    return NonIABConsent.UNKNOWN
                }

                private fun additionalConsentForVendorID(vendorID: Int): NonIABConsent {
                    return adConsentDataSource.additionalConsentVendors?.let { vendorIds ->
                        return if (vendorIds.contains(vendorID)) {
                            NonIABConsent.OBTAINED
                        } else {
                            NonIABConsent.WITHHELD
                        }
                    } ?: NonIABConsent.UNKNOWN
                }
            }

            consent = VendorConsent(vendorConsent).apply {
                noConsentNetworkStopSet = setOf(AdNetwork.INMOBI)
            }
            // Only logs the rule and bundle id callbacks; nothing else here reacts to them.
            delegate = object : AATKit.Delegate {
                override fun aatkitObtainedAdRules(fromTheServer: Boolean) {
                    Logger.log("aatkitObtainedAdRules, fromTheServer = $fromTheServer")
                }

                override fun aatkitUnknownBundleId() {
                    Logger.log("aatkitUnknownBundleId")
                }
            }
        }

        // The targeting calls below run only after the kit has been initialised with this
        // configuration.
        AATKit.init(configuration)

        // This targeting is fixed and is the same for every user and screen.
        AATKit.setTargetingInfo(
            mapOf(
                "interests" to listOf(
                    "football",
                    "soccer",
                    "sports",
                    "live",
                    "results",
                    "scores",
                    "news",
                    "golf",
                    "tennis",
                    "padel",
                ),
                "gender" to listOf("male"),
            )
        )

        AATKit.setContentTargetingUrl(
            "site:www.matchcenter.example football sports soccer live results scores news schedule"
        )

        // Only activities implementing AatActivityMarker reach the kit. The Disposable from
        // subscribe is not kept, so nothing here ends the forwarding.
        activityLifecycleEvents
            .filter { it.activity is AatActivityMarker }
            .doOnNext { event ->
                when (event) {
                    is ActivityLifecycleEvent.Paused -> {
                        Logger.log("Aat Paused = ${getActivityName(event.activity)}")
                        // Each marked activity's pause reaches the kit, matched by resume below;
                        // all other lifecycle events fall through to Unit.
                        AATKit.onActivityPause(event.activity)
                    }

                    is ActivityLifecycleEvent.Resumed -> {
                        Logger.log("Aat Resumed = ${getActivityName(event.activity)}")
                        AATKit.onActivityResume(event.activity)
                    }

                    else -> Unit
                }
            }
            .subscribe()
    }
}
