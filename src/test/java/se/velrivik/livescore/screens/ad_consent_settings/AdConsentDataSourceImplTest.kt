/*
 * Builds AdConsentDataSourceImpl with proxy fakes that answer feature lookups by method name and
 * with schedulers that all run synchronously. Each test pushes an action into actions and reads
 * currentAdConsentState right after, or writes IAB TCF keys into the default shared preferences
 * and reads canServeGamAds and additionalConsentVendors. The consent geography is always REAL;
 * only the consent popup flag and the consentEnabled argument vary between tests.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory

@RunWith(RobolectricTestRunner::class)
class AdConsentDataSourceImplTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * consentEnabled defaults to true, so only the test that passes false switches consent off;
     * DataSettings answers false to every call.
     */
    private fun dataSource(consentPopup: Boolean, consentEnabled: Boolean = true) = AdConsentDataSourceImpl(
        TrampolineSchedulers,
        context,
        consentEnabled,
        fake<Features> { name -> if (name == "getConsentGeography") Feature("consentGeography", ConsentGeography.REAL) else null },
        fake<RemoteFeatures> { name ->
            when (name) {
                "getEnableConsentPopup" -> Feature("enableConsentPopup", consentPopup)
                "getEnablePrebidRequests" -> Feature("enablePrebidRequests", false)
                else -> null
            }
        },
        fake<DataSettings> { false }
    )

    @Test
    fun consentIsAskedBeforeAdsAndAnUnreachableServiceEndsAsAnInternetError() {
        val source = dataSource(consentPopup = true)
        // The UMP stand-in never touches the activity; building a real AppCompatActivity here
        // fails on an androidx.collection version clash in the test class path.
        val activity = unsafe().allocateInstance(AppCompatActivity::class.java) as AppCompatActivity

        // The activity is needed only as the argument of the action; with trampoline schedulers
        // the update has finished when accept returns.
        source.actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))

        assertTrue(source.currentAdConsentState is AdConsentState.Error.Internet)
    }

    @Test
    fun withoutTheConsentFeatureTheCountryIsExcluded() {
        // With the popup feature off, the state is ExcludedCountry straight after construction,
        // with no action sent.
        assertEquals(AdConsentState.NotRequired.ExcludedCountry, dataSource(consentPopup = false).currentAdConsentState)
    }

    @Test
    fun withConsentSwitchedOffTheStateStaysUnknownWhateverTheActions() {
        val source = dataSource(consentPopup = true, consentEnabled = false)

        source.actions.accept(AdConsentAction.ForceTheDialog)

        // Switching consent off overrides the action: ForceTheDialog leaves the state at Unknown.
        assertEquals(AdConsentState.Unknown, source.currentAdConsentState)
    }

    @Test
    fun forcingTheDialogMakesConsentRequired() {
        val source = dataSource(consentPopup = true)

        source.actions.accept(AdConsentAction.ForceTheDialog)

        // With consent on, ForceTheDialog alone moves the state to Required(false).
        assertEquals(AdConsentState.Required(false), source.currentAdConsentState)
    }

    @Test
    fun gamAdsNeedEveryListedPurposeAndTheVendor() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val source = dataSource(consentPopup = true)
        // No TCF keys are stored yet, and GAM ads are allowed.
        assertTrue(source.canServeGamAds)

        // A 755-character string whose only '1' is its last character.
        val vendors = "0".repeat(754) + "1"
        prefs.edit()
            .putString("IABTCF_PurposeConsents", "1")
            .putString("IABTCF_PurposeLegitimateInterests", "0101001011")
            .putString("IABTCF_PublisherLegitimateInterests", "01")
            .putString("IABTCF_VendorLegitimateInterests", vendors)
            .commit()
        // With these strings, purpose-interest positions 2, 4, 7, 9 and 10 set, the ads are still
        // allowed.
        assertTrue(source.canServeGamAds)

        // Only the tenth character changes, to '0', and that alone turns canServeGamAds false.
        prefs.edit().putString("IABTCF_PurposeLegitimateInterests", "0101001010").commit()
        assertFalse(source.canServeGamAds)
    }

    @Test
    fun additionalConsentListsTheVendorIdsAfterThePrefix() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("IABTCF_AddtlConsent", "1~7.89.x").commit()

        // The ids after the "~" prefix are split on dots; the non-numeric "x" comes back as 0, not
        // dropped.
        assertEquals(listOf(7, 89, 0), dataSource(consentPopup = true).additionalConsentVendors)
    }

    /**
     * Reads the static theUnsafe field by reflection; its allocateInstance makes an object without
     * running any constructor.
     */
    private fun unsafe(): sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /**
     * Each call is answered by the method's name alone; arguments are ignored, and names the
     * lambda does not match get null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * Every scheduler is the trampoline, so work the data source schedules runs on the calling
     * thread before accept returns.
     */
    private object TrampolineSchedulers : SchedulersFactory {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun trampoline(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun commonPool(): Scheduler = Schedulers.trampoline()
        override fun test(): Scheduler = Schedulers.trampoline()
        override fun from(executor: Executor): Scheduler = Schedulers.trampoline()
    }
}
