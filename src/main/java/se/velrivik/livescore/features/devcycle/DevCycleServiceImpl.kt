/*
 * Fetches remote feature variables and experiment assignments for the current user from the
 * DevCycle bucketing API. configureRequestBody builds a description of the user and stores it.
 * getFeatures and getExperiments then post that same stored body to separate endpoints and map the
 * JSON replies into Feature and Experiment objects. getFeaturesAndExperiments runs both requests
 * at once. All requests share one lazily created Ktor client that authorizes, retries and parses
 * JSON.
 */
package se.velrivik.livescore.features.devcycle

import android.content.Context
import android.os.Build
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.core.Experiment
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.isTablet
import se.velrivik.livescore.utils.locale.CountryHelper

class DevCycleServiceImpl(
    private val context: Context,
    private val okHttpBuilder: OkHttpClient.Builder,
    private val buildInfo: BuildInfo,
    private val countryHelper: CountryHelper,
    private val timeProvider: TimeProvider
) : DevCycleService {

    /**
     * Set only by configureRequestBody; a request made before that call throws
     * UninitializedPropertyAccessException when the body is read.
     */
    private lateinit var requestBody: DcRequestBody

    /**
     * Client for the DevCycle bucketing API, authorized with the server key
     * that matches the build type.
     */
    private val httpClient by lazy {
        // Debug builds use the debug server key, and every other build uses the live one.
        val apiKey = when {
            buildInfo.isDebug -> {
                "YOUR_DEVCYCLE_DEBUG_SERVER_KEY"
            }
            else -> {
                "YOUR_DEVCYCLE_LIVE_SERVER_KEY"
            }
        }

        HttpClient(OkHttp) {
            engine {
                // Built from the injected OkHttp builder, so interceptors and timeouts configured
                // on it apply to these calls too.
                preconfigured = okHttpBuilder.build()
            }

            defaultRequest {
                headers.append(HttpHeaders.Authorization, apiKey)
            }

            install(ContentNegotiation) {
                json(
                    Json {
                        ignoreUnknownKeys = true
                    }
                )
            }

            // Up to three retries after the first attempt on exceptions or 5xx responses, with
            // growing delays between them.
            install(HttpRequestRetry) {
                retryOnExceptionOrServerErrors(maxRetries = 3)
                exponentialDelay()
            }

            // Non-2xx responses throw, so once retries run out a failing request surfaces as an
            // exception rather than a body.
            expectSuccess = true
        }
    }

    override fun configureRequestBody(userId: String, time: ZonedDateTime, enableUserProfile: Boolean?) {
        // Read once so that a missing creation time and the last-seen time share the same instant.
        val nowEpochSecond = timeProvider.nowZonedDateTime().toEpochSecond()

        val userInfo = userId
            ?: error("User id is not available.")

        val sdkVersion = buildInfo.versionName
        val sdkBuild = buildInfo.versionCode.toString()
        // A null language or country becomes an empty string, so both keys are always sent.
        val customData = mutableMapOf(
            "language" to countryHelper.appLanguage.orEmpty(),
            "countryCode" to countryHelper.countryCode.orEmpty(),
            "deviceType" to if (context.isTablet()) "tablet" else "phone"
        ).apply {
            // Added only when a value is given; false is sent as the string "false", and null
            // leaves the key out.
            enableUserProfile?.let {
                put("legacyEnableUserProfile", it.toString())
            }
        }.toMap()

        // Example: with time at epoch second 1000 and now at 5000, created is 1000 and last seen
        // is 5000.
        requestBody = DcRequestBody(
            userId = userInfo,
            appVersionName = sdkVersion,
            appVersionCode = sdkBuild,
            customData = customData,
            createdDateEpochSeconds = time?.toEpochSecond() ?: nowEpochSecond,
            lastSeenDateEpochSeconds = nowEpochSecond,
            platform = "android",
            platformVersion = Build.VERSION.SDK_INT.toString(),
            sdkType = "api",
            sdkVersion = "1.1.0",
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getExperiments(): List<Experiment> {
        val response = httpClient.post("https://bucketing-api.devcycle.com/v1/features") {
            contentType(ContentType.Application.Json)

            setBody(requestBody)
        }

        // The reply is a JSON object keyed by feature key; the client's Json settings ignore
        // unknown fields.
        val rm = response.call.body<Map<String, DcFeature>>()

        // Only experiment-type features are kept; all other types are dropped here.
        val experiments = rm.filterValues { it.type == DcFeatureType.EXPERIMENT }

        // An experiment with no variation name is skipped, so entries a→"B" and b→null yield only
        // Experiment("a", "B").
        return experiments.mapNotNull { experiment ->
            experiment.value.variationName?.let {
                Experiment(
                    key = experiment.key,
                    variationName = it
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFeatures(): List<Feature<Any>> {
        val response = httpClient.post("https://bucketing-api.devcycle.com/v1/variables") {
            contentType(ContentType.Application.Json)

            setBody(requestBody)
        }

        val rm = response.call.body<HashMap<String, DcVariable>>()

        val response2 = ArrayList<Feature<Any>>(rm.size)

        rm.entries.forEach {
            // Each map entry becomes one Feature; a variable whose value is null throws
            // NullPointerException and fails the whole call.
            response2.add(Feature(it.key, it.value.value!!))
        }

        return response2
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFeaturesAndExperiments(): Pair<List<Feature<Any>>, List<Experiment>> =
        coroutineScope {
            // Both requests run concurrently; if either throws, coroutineScope cancels the other
            // and rethrows.
            val features = async { getFeatures() }
            val experiments = async { getExperiments() }
            val results = awaitAll(features, experiments)

            // awaitAll returns results in argument order, typed as their common supertype, so
            // index 0 is the features list and index 1 the experiments list.
            return@coroutineScope (results[0] as List<Feature<Any>>) to (results[1] as List<Experiment>)
        }

    companion object
}
