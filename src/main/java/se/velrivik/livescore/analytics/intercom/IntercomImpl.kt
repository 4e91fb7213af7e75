package se.velrivik.livescore.analytics.intercom

import android.app.Application

class IntercomImpl(private val application: Application) : Intercom {

    /**
     * Volatile so isInitialized reads the latest flag from any thread.
     */
    @Volatile
    private var initialized: Boolean = false

    override fun initialize() {
        io.intercom.android.sdk.Intercom.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        // Set only after the SDK call returns, so a throwing initialize leaves this false.
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized
}
