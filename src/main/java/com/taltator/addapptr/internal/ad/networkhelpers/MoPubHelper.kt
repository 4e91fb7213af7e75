package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener

object MoPubHelper {
    /**
     * Initialize MoPub SDK with passed ad unit id together with given context and initialization listener.
     * If the SDK is already initialized, SdkInitializationListener.onInitializationFinished() is called right away.
     *
     * @param context Context
     * @param adUnitId Any valid MoPub ad ID
     * @param listener SdkInitializationListener
     */
    @Synchronized
    fun initialize(context: Context, adUnitId: String, listener: SdkInitializationListener) {
        // Until MoPub reports itself initialized, callers are queued on the shared listener, so a
        // second call made while startup is pending is still notified when it ends.
        if (!MoPub.isSdkInitialized()) {
            initializationListener.addListener(listener)
            MoPub.initializeSdk(context, SdkConfiguration.Builder(adUnitId).build(), initializationListener)
            updateConsentSettings()
        } else {
            listener.onInitializationFinished()
        }
    }

    @Synchronized
    @JvmStatic
    fun updateConsentSettings() {
        val consent = ConsentHelper.getConsentForNetwork(AdNetwork.MOPUB)
        // UNKNOWN leaves the manager untouched. Any other value that is not OBTAINED, such as
        // WITHHELD, revokes consent.
        if (consent != NonIABConsent.UNKNOWN) {
            // Update their personal information manager with the new consent status
            MoPub.getPersonalInformationManager()?.let { manager ->
                when (consent) {
                    NonIABConsent.OBTAINED -> {
                        manager.grantConsent()
                    }
                    else -> {
                        manager.revokeConsent()
                    }
                }
            }
        }
    }

    private val initializationListener: InitializationListener = InitializationListener()


    /**
     * Spreads MoPub's single finish callback to all queued callers. Once finished, later listeners
     * are called at once on the caller's thread instead of being stored.
     */
    private class InitializationListener : SdkInitializationListener {
        private var finished = false
        private val listeners = ArrayList<SdkInitializationListener>()

        @Synchronized
        fun addListener(listener: SdkInitializationListener) {
            if (finished) {
                listener.onInitializationFinished()
            } else {
                listeners.add(listener)
            }
        }

        @Synchronized
        override fun onInitializationFinished() {
            finished = true
            listeners.forEach { l ->
                l.onInitializationFinished()
            }
            // Cleared so each queued listener is notified once and is not held after
            // initialization.
            listeners.clear()
        }
    }
}
