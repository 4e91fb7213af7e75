package se.velrivik.livescore.analytics.amazon

import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager
import se.velrivik.livescore.analytics.Initializable

/**
 * Access to Amazon Mobile Analytics.
 */
interface Amazon : Initializable {

    /**
     * Null until initialization succeeds.
     */
    val insights: MobileAnalyticsManager?

    override fun initialize()

    override fun isInitialized(): Boolean

    /**
     * Records an event with the given key and attributes.
     */
    fun recordEvent(key: String, attributes: Map<String, Any?>)

    /**
     * Sends events already passed to recordEvent.
     */
    fun submitEvents()
}
