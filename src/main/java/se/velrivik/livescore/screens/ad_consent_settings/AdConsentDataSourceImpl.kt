/*
 * Holds the ad consent state in a behavior relay. The relay is seeded once at construction from
 * the remote feature flags and the consentEnabled switch. It is then replaced whenever an action
 * asks the User Messaging Platform SDK for fresh consent info or forces the dialog. Subscribers
 * see only changes between consecutive states, while currentAdConsentState gives the latest one,
 * which is null until a first state is pushed. Separately, delegated properties read IAB TCF
 * strings from the default shared preferences to decide whether GAM ads may be served and to parse
 * additional-consent vendor ids.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.isAdConsentRequiredForPrebid
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class AdConsentDataSourceImpl(
    schedulers: SchedulersFactory,
    private val context: Context,
    private val consentEnabled: Boolean,
    private val features: Features,
    remoteFeatures: RemoteFeatures,
    dataSettings: DataSettings
) : AdConsentDataSource {

    /**
     * Evaluated once at construction, so later remote flag changes alter neither this value nor
     * the seeded state.
     */
    override val isFeatureEnabled: Boolean =
        remoteFeatures.enableConsentPopup.value || remoteFeatures.enablePrebidRequests.value

    private val defaultPreferences by unsafeLazy { PreferenceManager.getDefaultSharedPreferences(context) }

    private val consentInformation by unsafeLazy { UserMessagingPlatform.getConsentInformation(context) }

    /**
     * Each TCF property reads its key from the default preferences on every access and is null
     * when the key is absent.
     */
    private var purposeConsent by stringPreference("IABTCF_PurposeConsents")

    private var purposeLegitimateInterests by stringPreference("IABTCF_PurposeLegitimateInterests")

    private var publisherLegitimateInterests by stringPreference("IABTCF_PublisherLegitimateInterests")

    private var vendorLegitimateInterests by stringPreference("IABTCF_VendorLegitimateInterests")

    private var additionalConsent by stringPreference("IABTCF_AddtlConsent")

    /**
     * Recomputed from the SDK on every read; nothing is stored.
     */
    private val cachedState: AdConsentState
        get() = consentInformation.toAdConsentState()

    override fun observeAdConsentState(): Observable<AdConsentState> =
        stateRelay.distinctUntilChanged()

    /**
     * Must stay declared above the init block, because initializers and init blocks run in source
     * order and accept would otherwise hit an uninitialized relay.
     */
    private val stateRelay = BehaviorRelay.create<AdConsentState>()

    init {
        if (!isFeatureEnabled) {
            // Neither remote flag is set, so report the excluded-country state and never query the
            // SDK.
            stateRelay.accept(AdConsentState.NotRequired.ExcludedCountry)
        } else if (!consentEnabled) {
            stateRelay.accept(AdConsentState.Unknown)
        } else {
            // The first real state is derived on the io scheduler, so until that task runs the
            // relay is empty and currentAdConsentState is null.
            schedulers.io().scheduleDirect {
                stateRelay.accept(cachedState)
            }
        }
    }

    override val actions: Consumer<AdConsentAction> = Consumer {
        // With consent switched off, every action is dropped and the seeded Unknown or excluded
        // state stays in place.
        if (!consentEnabled) return@Consumer
        try {
            when (it) {
                is AdConsentAction.UpdateAdConsentInfo -> {
                    val paramsBuilder = ConsentRequestParameters.Builder()
                    val consentGeography = features.consentGeography.value
                    // Any geography other than REAL forces SDK test mode; for example, EEA makes
                    // the SDK treat the device as being in the EEA.
                    if (consentGeography != ConsentGeography.REAL) {
                        ConsentDebugSettings.Builder(context)
                            .setForceTesting(true)
                            .setDebugGeography(
                                when (consentGeography) {
                                    // This arm is unreachable inside this branch, but the when is
                                    // an expression and must cover every enum value.
                                    ConsentGeography.REAL -> ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                                    ConsentGeography.EEA -> ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                                    ConsentGeography.NOT_EAA -> ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA
                                }
                            ).build()
                            .also { debugSettings ->
                                paramsBuilder
                                    .setConsentDebugSettings(debugSettings)
                            }
                    }

                    paramsBuilder
                        .setTagForUnderAgeOfConsent(false)
                        .build()
                        .let { consentParams ->
                            consentInformation.requestConsentInfoUpdate(
                                it.activity,
                                consentParams,
                                {
                                    // Prebid mode with DataSettings requiring consent turns an
                                    // OBTAINED status into Required; for example, prebid on,
                                    // required, OBTAINED and a form available give Required(true).
                                    // Any other outcome maps the SDK's consent information.
                                    if (
                                        remoteFeatures.enablePrebidRequests.value &&
                                        dataSettings.isAdConsentRequiredForPrebid &&
                                        consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                                    ) {
                                        stateRelay.accept(AdConsentState.Required(consentInformation.isConsentFormAvailable))
                                    } else {
                                        stateRelay.accept(consentInformation.toAdConsentState())
                                    }
                                },
                                { error ->
                                    stateRelay.accept(error.toAdConsentState())
                                }
                            )
                        }
                }
                // Emits Required whatever the current consent status, using only whether a form is
                // available.
                AdConsentAction.ForceTheDialog -> stateRelay.accept(
                    AdConsentState.Required(consentInformation.isConsentFormAvailable)
                )
            }.exhaustive
        } catch (e: Throwable) {
            // Synchronous throwables become Error.Unknown carrying the cause; code inside the
            // later SDK callbacks runs outside this try.
            stateRelay.accept(AdConsentState.Error.Unknown(e))
        }
    }

    /**
     * The default is null, which getString returns when the key is missing.
     */
    private fun stringPreference(key: String, defaultValue: String? = null): ReadWriteProperty<AdConsentDataSourceImpl, String?> {
        return PreferenceProperty(key, defaultValue, SharedPreferences::getString, SharedPreferences.Editor::putString)
    }

    /**
     * An inner class, so it can reach the enclosing defaultPreferences; the getter and setter are
     * member references, which lets one delegate serve any stored type.
     */
    private inner class PreferenceProperty<T>(
        private val key: String,
        private val defaultValue: T,
        private val getter: SharedPreferences.(String, T) -> T,
        private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ) : ReadWriteProperty<AdConsentDataSourceImpl, T> {

        override fun getValue(thisRef: AdConsentDataSourceImpl, property: KProperty<*>): T = defaultPreferences.getter(key, defaultValue)

        override fun setValue(thisRef: AdConsentDataSourceImpl, property: KProperty<*>, value: T) {
            defaultPreferences.edit().run {
                setter(key, value)
                // commit writes synchronously on the calling thread before returning.
                commit()
            }
        }
    }

    override val additionalConsentVendors: List<Int>?
        get() {
            // Logs every default-preference entry on each read of this property.
            defaultPreferences.all.forEach {
                Logger.log("key = ${it.key}, value = ${it.value}")
            }
            // Null when the additional-consent key is absent or lacks the "1~" prefix.
            return additionalConsent?.let { addtnl ->
                Logger.log("additionalConsent = $addtnl")
                // Vendor ids follow the "1~" prefix, separated by dots; unparsable ids become 0
                if (addtnl.startsWith("1~")) {
                    val prefix = "1~"
                    // For example, "1~7.12" gives [7, 12], and a bare "1~" gives [0] because
                    // splitting an empty string yields one empty piece.
                    val addtnlList = addtnl.removePrefix(prefix).split(".").map { it.toIntOrNull() ?: 0 }
                    Logger.log("addtnl = $addtnlList")
                    addtnlList
                } else {
                    Logger.log("additionalConsent does not start with prefix 1~")
                    null
                }
            }
        }

    override val canServeGamAds: Boolean
        get() {
            // If any of the four TCF strings is missing, serving is allowed.
            val pc = purposeConsent ?: return true
            val pli = purposeLegitimateInterests ?: return true
            val ppli = publisherLegitimateInterests ?: return true
            val vli = vendorLegitimateInterests ?: return true
            // Otherwise every check must pass: purpose consent id 1, purpose legitimate interest
            // ids 2, 7, 9 and 10, publisher legitimate interest id 2, and vendor legitimate
            // interest id 755.
            return pc.consentForId(1)
                    && pli.consentForId(2)
                    && pli.consentForId(7)
                    && pli.consentForId(9)
                    && pli.consentForId(10)
                    && ppli.consentForId(2)
                    && vli.consentForId(755)
        }

    /**
     * The latest relayed state without deduplication; null before the first accept.
     */
    override val currentAdConsentState: AdConsentState?
        get() = stateRelay.value
}
