/*
 * Serves AdMob rewarded ads through an AATKit rewarded video placement, acting both as the
 * mediation adapter and as the rewarded ad it hands back. loadRewardedAd registers activity
 * lifecycle callbacks once, checks that a String "parameter" server value exists, initializes the
 * adapter and reloads a placement. When an ad arrives, onHaveAd passes this object to the load
 * callback and keeps the returned ad callback, which then receives open, start, reward, complete
 * and close events. onPause, onResume and onDestroy take an Activity and forward to
 * AATKitAdmobAdapter, and onDestroy also unregisters the callbacks so a later load registers them
 * again.
 */
package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdType
import com.taltator.addapptr.Placement
import com.taltator.addapptr.RewardedVideoPlacement
import com.taltator.addapptr.RewardedVideoPlacementListener

class AddapptrEventRewarded : Adapter(), MediationRewardedAd {
    private var rewardedVideoPlacement: RewardedVideoPlacement? = null
    private var listener: MediationRewardedAdCallback? = null
    private var loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>? = null
    private var serverParameter: String? = null

    /**
     * Prevents registering activityCallbacks twice; reset in onDestroy.
     */
    private var callbacksRegistered = false

    /**
     * Built with this object, and registered with the Application at most once while
     * callbacksRegistered stays true.
     */
    private val activityCallbacks = AddapptrActivityLifecycleCallbacks(this)

    override fun getSDKVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getSdkVersion())
    }

    override fun getVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getVersion())
    }

    private fun createVersionInfo(versionString: String): VersionInfo {
        val versionSplit = versionString.split('.').toTypedArray()
        val major = Integer.parseInt(versionSplit[0])
        val minor = Integer.parseInt(versionSplit[1])
        val micro = Integer.parseInt(versionSplit[2])
        return VersionInfo(major, minor, micro)
    }

    override fun initialize(context: Context, initializationCompleteCallback: InitializationCompleteCallback,
                            mediationConfigurations: List<MediationConfiguration>) {
        // Reports success at once; AATKit itself is initialized later, inside loadRewardedAd.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun loadRewardedAd(adConfiguration: MediationRewardedAdConfiguration,
                                adLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {
        // Registration runs before the parameter check. If "parameter" is absent or not a String,
        // nothing loads and adLoadCallback reports a failure.
        registerActivityLifecycleCallbacks(adConfiguration.context)
        if (adConfiguration.serverParameters[PARAMETER] !is String) {
            adLoadCallback.onFailure(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "AATKit server parameter missing",
                    "sdk-vendor.example"))
            return
        }
        (adConfiguration.serverParameters[PARAMETER] as? String)?.let { serverParameter ->
            this.serverParameter = serverParameter
            // loadCallback is kept so onHaveAd and onNoAd can answer this load.
            this.loadCallback = adLoadCallback

            val serverParameterJson = AATKitAdmobAdapter.createConfigJson(serverParameter)
            AATKitAdmobAdapter.initializeIfNeeded(serverParameterJson, adConfiguration.context)

            // Each load replaces the previous placement; a null result leaves the ?. calls doing
            // nothing and loadCallback unanswered.
            rewardedVideoPlacement = AATKit.createRewardedVideoPlacement(
                    AATKitAdmobAdapter.getPlacementName(serverParameterJson, AdType.REWARDED))
            rewardedVideoPlacement?.setListener(createAATKitListener())

            rewardedVideoPlacement?.reload()
        }
    }

    private fun registerActivityLifecycleCallbacks(context: Context) {
        val applicationContext = context.applicationContext
        // Registration needs an Application; if the application context is not one, the flag stays
        // false and the next load tries again.
        if (!callbacksRegistered && applicationContext is Application) {
            applicationContext.registerActivityLifecycleCallbacks(activityCallbacks)
            callbacksRegistered = true
        }
    }

    private fun createAATKitListener(): RewardedVideoPlacementListener {
        return object : RewardedVideoPlacementListener {
            override fun onHaveAd(placement: Placement) {
                // onSuccess returns the callback for the shown ad; until this runs listener is
                // null, so open, reward and close events are dropped.
                listener = loadCallback?.onSuccess(this@AddapptrEventRewarded)
            }

            override fun onUserEarnedIncentive(placement: Placement, reward: AATKitReward?) {
                // A null reward gives a default AddapptrRewardItem() instead of one built from the
                // reward's name and value.
                val rewardItem = reward?.let {
                    AddapptrRewardItem(reward.name, reward.value)
                } ?: AddapptrRewardItem()
                listener?.onUserEarnedReward(rewardItem)
            }

            /**
             * Video completion is reported before the close.
             */
            override fun onResumeAfterAd(placement: Placement) {
                listener?.onVideoComplete()
                listener?.onAdClosed()
            }

            override fun onPauseForAd(placement: Placement) {
                listener?.onAdOpened()
                listener?.onVideoStart()
            }

            override fun onNoAd(placement: Placement) {
                loadCallback?.onFailure(AdError(AdRequest.ERROR_CODE_NO_FILL,
                        "AATKit couldn't load ad",
                        "sdk-vendor.example"))
            }
        }
    }

    /**
     * Destroys shared adapter state and unregisters activityCallbacks; callbacksRegistered is
     * cleared only when the activity has an application.
     */
    fun onDestroy(activity: Activity) {
        AATKitAdmobAdapter.destroy()
        activity.application?.let {
            it.unregisterActivityLifecycleCallbacks(activityCallbacks)
            callbacksRegistered = false
        }
    }

    fun onPause(activity: Activity) {
        AATKitAdmobAdapter.pause(activity)
    }

    fun onResume(activity: Activity) {
        AATKitAdmobAdapter.resume(activity)
    }

    override fun showAd(context: Context) {
        // A false result reports a failure to show; when no placement exists the ?. call yields
        // null, which is not false, so nothing is reported.
        if (rewardedVideoPlacement?.show() == false) {
            listener?.onAdFailedToShow(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "AATKit couldn't show ad",
                    "sdk-vendor.example"))
        }
    }

    companion object {
        const val PARAMETER = "parameter"
    }
}
