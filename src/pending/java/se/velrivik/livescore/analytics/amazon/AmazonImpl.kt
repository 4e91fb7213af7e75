package se.velrivik.livescore.analytics.amazon

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsConfig
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient
import com.amazonaws.mobileconnectors.amazonmobileanalytics.InitializationException
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager
import com.amazonaws.regions.Regions
import java.security.InvalidParameterException
import logging.Logger
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.analytics.events.forzalytics.createPostInstantEvent
import se.velrivik.livescore.analytics.forza.ForzalyticsInteractor
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.local.Features

private const val AMAZON_IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID"
private const val AMAZON_APP_ID = "YOUR_MOBILE_ANALYTICS_APP_ID"
private const val AMAZON_ROLE_UNAUTH = "YOUR_COGNITO_UNAUTH_ROLE_ARN"
private const val AMAZON_ROLE_AUTH = "YOUR_COGNITO_AUTH_ROLE_ARN"
private const val AWS_ACCOUNT_ID = "YOUR_AWS_ACCOUNT_ID"

class AmazonImpl(
    private val context: Context,
    private val buildInfo: BuildInfo,
    private val crashlytics: Crashlytics,
    private val interactor: ForzalyticsInteractor,
    private val features: Features
) : Amazon {

    /**
     * Volatile so isInitialized sees the latest write from any thread.
     */
    @Volatile
    private var initialized: Boolean = false

    private fun initAmazon(): MobileAnalyticsManager {
        val region = Regions.US_EAST_1

        val credential = CognitoCachingCredentialsProvider(
            context, AWS_ACCOUNT_ID, AMAZON_IDENTITY_POOL_ID,
            AMAZON_ROLE_UNAUTH, AMAZON_ROLE_AUTH, region
        )

        val config = AnalyticsConfig()
        config.e(true)
        config.d(true)

        return MobileAnalyticsManager.getOrCreateInstance(context, AMAZON_APP_ID, region, credential, config)
    }

    /**
     * Converts an attribute value to the string form that is sent to Amazon.
     */
    private fun toEventValue(value: Any?): String = when (value) {
        // Null becomes an empty string and booleans become "1" or "0". For example, true becomes
        // "1".
        null -> ""
        is Boolean -> if (value) "1" else "0"
        is Int -> value.toString()
        is String -> value
        is Long -> value.toString()
        else -> {
            // Unsupported types such as Double fail loudly in debug builds. Release builds report
            // the error to Crashlytics and send "INVALID_TYPE", so the event is still recorded.
            val e =
                InvalidParameterException(EXCEPTION_INVALID_PARAMETER)
            if (buildInfo.isDebug) {
                throw e
            } else {
                crashlytics.trackException(e)
                "INVALID_TYPE"
            }
        }
    }

    /**
     * Debug builds throw. Release builds only report, so analytics never crashes users.
     */
    private fun trackAmazonIsNotCreated() {
        val e = IllegalStateException(EXCEPTION_AMAZON_STATE)
        if (buildInfo.isDebug) {
            throw e
        } else {
            crashlytics.trackException(e)
        }
    }

    override fun initialize() {
        if (!initialized) {
            // The flag becomes true only on success, so a failed setup is retried on the next
            // call. Only InitializationException is caught, and any other exception propagates.
            initialized = try {
                insights = initAmazon()
                true
            } catch (e: InitializationException) {
                trackAmazonIsNotCreated()
                false
            }
        }
    }

    override fun isInitialized(): Boolean = initialized
    override var insights: MobileAnalyticsManager? = null

    /**
     * Records the event in Amazon and, when enabled, also posts it as an instant Forzalytics event.
     */
    override fun recordEvent(key: String, attributes: Map<String, Any?>) {
        // If there is no manager, client or event, the failure is reported and this event is
        // dropped.
        val eventClient: EventClient = insights?.eventClient ?: run {
            trackAmazonIsNotCreated()
            return
        }
        val event: AnalyticsEvent = eventClient.createEvent(key) ?: run {
            trackAmazonIsNotCreated()
            return
        }
        for (attr in attributes) {
            event.withAttribute(attr.key, toEventValue(attr.value))
        }
        // The instant copy reads attributes already converted to strings, so it matches what
        // Amazon receives. Its result is not awaited.
        if (features.enableInstantFeedbackForAmazon.value) {
            val eventType = event.eventType
            interactor.postInstantEvent(createPostInstantEvent(eventType) {
                event.allAttributes.forEach { (key, value) ->
                    withAttribute(key, value)
                }
            }).subscribe()
        }
        eventClient.recordEvent(event)
        // This logs the raw attribute values, not their converted strings.
        Logger.log("AmazonEvent recorded: $key=$attributes")
    }

    override fun submitEvents() {
        insights?.eventClient?.submitEvents() ?: run {
            trackAmazonIsNotCreated()
        }
    }

    companion object {
        private const val EXCEPTION_INVALID_PARAMETER =
            "Inappropriate type during the mapping of Amazon Event value."
        private const val EXCEPTION_AMAZON_STATE = "Amazon event hasn't been created. Event client is null."
    }
}
