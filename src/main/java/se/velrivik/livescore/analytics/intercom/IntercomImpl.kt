package se.velrivik.livescore.analytics.intercom

import android.app.Application

class IntercomImpl(private val application: Application) : Intercom {

    /**
     * Volatile so isInitialized reads the latest flag from any thread.
     */
    @Volatile
    private var initialized: Boolean = false

    override fun initialize() {
        // The keys are a setting (system properties intercom.api.key and intercom.app.id, as the
        // start command gives them); without it the placeholders stay and the SDK refuses them.
        io.intercom.android.sdk.Intercom.initialize(application,
            System.getProperty("intercom.api.key", "YOUR_INTERCOM_API_KEY"),
            System.getProperty("intercom.app.id", "YOUR_INTERCOM_APP_ID"))
        // Set only after the SDK call returns, so a throwing initialize leaves this false.
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized
}
