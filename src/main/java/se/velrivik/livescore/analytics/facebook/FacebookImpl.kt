/*
 * Records Facebook app events through a logger that initialize builds from the stored Context.
 * Before initialize runs, the logger is null. In that state recordEvent still builds and checks
 * the Bundle, but logs nothing.
 */
package se.velrivik.livescore.analytics.facebook

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

class FacebookImpl(private val context: Context) : Facebook {
    /**
     * Volatile, so a flag written on one thread is seen by isInitialized on another.
     */
    @Volatile
    private var initialized = false
    override var logger: AppEventsLogger? = null
    private fun initFacebookLogger(): AppEventsLogger = AppEventsLogger.newLogger(context)
    override fun isInitialized() = initialized
    override fun initialize() {
        logger = initFacebookLogger()
        initialized = true
    }

    override fun recordEvent(eventKey: String, attributes: Map<String, Any>) {
        val bundle = Bundle().apply {
            // Only Long, String, Int and Boolean values are copied. Any other type, a Double for
            // example, throws before anything is logged.
            attributes.forEach { (key, value) ->
                when (value) {
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> throw RuntimeException("Unsupported value type for $eventKey: ${value.javaClass} for Facebook Analytics")
                }
            }
        }
        logger?.logEvent(eventKey, bundle)
    }
}
