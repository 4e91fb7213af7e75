/*
 * Builds a real AuthState.Impl from the application's container and client, then drives it only
 * through setCountry and setPhone and reads back country, phoneHint and phoneValid. The Unconfined
 * scope lets any coroutine the state starts run on the test thread, so each value can be read
 * straight after its setter.
 */
package se.velrivik.livescore.profile

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.platform.network.ForzaClient

/**
 * The phone number of sign-in is checked with libphonenumber's metadata (packed from its AAR's
 * assets) against the country chosen, and checked again when the country changes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthStatePhoneCheckTest {

    @Test
    fun aNumberIsValidForItsCountryOnlyAndIsCheckedAgainWhenTheCountryChanges() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val direct = app.kodein.direct
        val state = AuthState.Impl(
            AuthState.Mode.SignIn,
            with(ForzaClient) { app.forzaClient() },
            ProfileAnalytics(direct.instance<AmazonService>(), direct.instance<FirebaseTracker>()),
            PhoneNumberUtil.createInstance(app),
            CoroutineScope(Dispatchers.Unconfined)
        )

        // Only a calling code is given; the state resolves the region from it, as the next
        // assertion shows.
        state.setCountry(callingCode = 46)
        assertEquals("SE", state.country.regionCode)
        assertTrue(state.phoneHint.isNotEmpty())
        state.setPhone("701234567")
        assertTrue(state.phoneValid)
        // Five digits are too few for a Swedish number, so the same state reports it invalid.
        state.setPhone("70123")
        assertFalse(state.phoneValid)

        state.setPhone("701234567")
        // The nine digits that were valid under +46 are now judged against GB and fail, so
        // changing the country must recompute phoneValid without a new setPhone.
        state.setCountry(callingCode = 44)
        assertEquals("GB", state.country.regionCode)
        assertFalse(state.phoneValid)
    }
}
