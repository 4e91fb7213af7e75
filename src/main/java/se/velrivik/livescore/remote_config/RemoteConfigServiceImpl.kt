/*
 * Copies Firebase Remote Config values into local storage and serves typed settings from that
 * storage. init starts fetchAndActivate, and when that completes it logs the fetch status and
 * writes every FeatureFlag, StringConfig and LongConfig key into RemoteConfigStorage under its
 * type. The getters read only from storage, so they see the values saved by the latest completed
 * init, or defaults before any. JSON settings are parsed once per instance, and fall back to
 * built-in values when the stored text is empty or malformed.
 */
package se.velrivik.livescore.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.remote_config.FirebaseRemoteConfigType.BOOLEAN
import se.velrivik.livescore.remote_config.FirebaseRemoteConfigType.DOUBLE
import se.velrivik.livescore.remote_config.FirebaseRemoteConfigType.LONG
import se.velrivik.livescore.remote_config.FirebaseRemoteConfigType.STRING
import se.velrivik.livescore.utils.locale.CountryHelper
import java.util.Date
import java.util.concurrent.Executors

internal class RemoteConfigServiceImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val remoteConfigStorage: RemoteConfigStorage,
    private val analyticsEngine: AnalyticsEngine,
    countryHelper: CountryHelper,
    private val gson: Gson
) : RemoteConfigService {

    /**
     * Read once at construction; the ad lookups key their per-country maps by it.
     */
    private val countryCode = countryHelper.countryCode

    /**
     * Fallback list used when the remote value is missing or can't be parsed.
     */
    private val defaultSuggestedPlayers =
        listOf(
            1096801736L, 2859358, 2032336, 1818605, 2011683, 653617, 517612, 2284814, 2127266,
            1071692081, 1256981, 1548986, 2229466, 1176334, 1802966
        )
    /**
     * Cached after first access, so values stored by a later init are not seen by this instance. A
     * missing key yields "", which Gson reads as null, giving the default list.
     */
    private val suggestedPlayersLazy = lazy {
        val rawJson = remoteConfigStorage.getString(StringConfig.SUGGESTED_PLAYERS.key, "")
        try {
            gson.fromJson<List<Long>>(rawJson, object : TypeToken<List<Long>>() {}.type)
                ?: defaultSuggestedPlayers
        } catch (e: JsonParseException) {
            // Malformed JSON is reported with its key and raw text, and the defaults are returned
            // instead of throwing.
            analyticsEngine.track(RemoteFeatureParsingError(e, StringConfig.SUGGESTED_PLAYERS.key, rawJson))
            defaultSuggestedPlayers
        }
    }

    /**
     * Same once-per-instance parse; the stub covers empty or unparseable text.
     */
    private val adSpaceConfigurationLazy = lazy {
        val rawJson = remoteConfigStorage.getString(StringConfig.AD_SPACE_CONFIGURATION.key, "")
        try {
            gson.fromJson<AdSpaceConfiguration>(rawJson, AdSpaceConfiguration::class.java)
                ?: AdSpaceConfiguration.stub()
        } catch (e: JsonParseException) {
            analyticsEngine.track(RemoteFeatureParsingError(e, StringConfig.AD_SPACE_CONFIGURATION.key, rawJson))
            AdSpaceConfiguration.stub()
        }
    }

    private val adSpaceConfiguration: AdSpaceConfiguration
        get() = adSpaceConfigurationLazy.value

    private val featureFlagEntries = FeatureFlag.values().map { it.key to BOOLEAN }
    private val stringConfigEntries = StringConfig.values().map { it.key to STRING }
    private val longConfigEntries = LongConfig.values().map { it.key to LONG }

    /**
     * Drives updateRemoteConfigKeys: each key is paired with the type used to copy it.
     */
    private val allConfigEntries = featureFlagEntries + stringConfigEntries + longConfigEntries

    override fun init() {
        // Shutting the executor down inside the listener lets that running task finish and then
        // releases the thread.
        val executor = Executors.newSingleThreadExecutor()
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(executor) {
            executor.shutdown()
            val lastFetchStatus = when (firebaseRemoteConfig.info.lastFetchStatus) {
                FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "LAST_FETCH_STATUS_SUCCESS"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "LAST_FETCH_STATUS_NO_FETCH_YET"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "LAST_FETCH_STATUS_FAILURE"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "LAST_FETCH_STATUS_THROTTLED"
                else -> "UNKNOWN"
            }
            Logger.info(
                """
                        |Firebase config:
                        |lastSuccessfulFetch = ${Date(firebaseRemoteConfig.info.fetchTimeMillis)}
                        |getLastFetchStatus = $lastFetchStatus
                    |existed keys = [${firebaseRemoteConfig.all.keys}]
                    """.trimMargin()
            )
            // A complete listener runs on failure too, so the copy still writes whatever Firebase
            // currently returns for each key.
            onFirebaseRemoteConfigActivated()
        }
    }

    private fun onFirebaseRemoteConfigActivated() {
        updateRemoteConfigKeys()
    }

    private fun updateRemoteConfigKeys() {
        allConfigEntries.forEach { (key, type) ->
            when (type) {
                BOOLEAN -> remoteConfigStorage.putBoolean(key, firebaseRemoteConfig.getBoolean(key))
                STRING -> remoteConfigStorage.putString(key, firebaseRemoteConfig.getString(key))
                LONG -> remoteConfigStorage.putLong(key, firebaseRemoteConfig.getLong(key))
                DOUBLE -> remoteConfigStorage.putFloat(key, firebaseRemoteConfig.getDouble(key).toFloat())
                else -> Unit
            }
        }
    }

    /**
     * Narrowed from Long with toInt; 0 until a value has been stored.
     */
    override val forceUpdateVersion: Int get() =
        remoteConfigStorage.getLong(LongConfig.FORCE_UPDATE_VERSION.key, 0).toInt()

    override val suggestUpdateVersion: Int get() =
        remoteConfigStorage.getLong(LongConfig.SUGGEST_UPDATE_VERSION.key, 0).toInt()

    override val suggestedPlayers: List<Long> get() = suggestedPlayersLazy.value

    /**
     * A missing config, country entry or ID list all give an empty list.
     */
    override val tournamentIdsWithTournamentFooterAd: List<Long> get() =
        adSpaceConfiguration.matchlistTournamentFooterConfig?.get(countryCode)?.tournamentIds.orEmpty()

    /**
     * "== true" turns a null anywhere in the chain into false, so an unknown country or team hides
     * the ad.
     */
    override fun showHomeSectionFooterAdForTeam(teamId: Long): Boolean =
        adSpaceConfiguration.homeFirstTeamSectionFooterConfig
            ?.get(countryCode)
            ?.teamIds
            ?.contains(teamId) == true
}
