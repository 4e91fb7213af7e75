/*
 * Creates a profile by calling signUp and finalizeSignUp directly, so no session exists yet, and
 * then signs in with that number through AuthState.Impl in SignIn mode. smsCode wraps each request
 * that sends a code, catching the six-digit code from the console. The client's auth storage and
 * settings share one preferences file that setUp clears. The tokens found there at the end can
 * only have come from this sign-in.
 */
package se.velrivik.livescore.profile

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.platform.network.AuthStorage
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.Country
import se.velrivik.livescore.profile.model.finalizeSignUp
import se.velrivik.livescore.profile.model.signUp
import se.velrivik.livescore.remote.ApiBaseUrl
import org.junit.ClassRule
import se.velrivik.livescore.StubServer

/**
 * Signing in with the one-time code the way the sign-in screen does it (AuthState in SignIn mode:
 * requestOtp with the country code before the number, then finalizeAuth with the code) goes
 * through the app's own client to the accounts API of the local server stand-in and stores the
 * session.
 */
@RunWith(RobolectricTestRunner::class)
class SignInWithCodeTest {

    /**
     * Starts one StubServer for the whole class, before any test runs and after the Robolectric
     * application exists.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var client: ForzaClient
    /**
     * Lazy, so the application is fetched only inside a running test; the same file backs both
     * AuthStorage and settings.
     */
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("sign-in-test", Context.MODE_PRIVATE)
    }

    @Before
    fun setUp() {
        // commit writes synchronously, so the client below never sees values left from an earlier
        // test.
        prefs.edit().clear().commit()
        client = ForzaClient.Impl(
            okHttp = OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()),
            authStorage = { AuthStorage(prefs) },
            settings = prefs,
            language = "en",
            country = "SE",
            version = "1.0",
        )
    }

    /**
     * Every method of the proxied interface answers null whatever its arguments.
     */
    private inline fun <reified T> noOp(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theCodeFromTheSmsSignsInAndStoresTheSession() {
        // A profile for +46 700000004, made the way sign-up makes it
        var otpToken = ""
        // smsCode returns only the code, so the sign-up token leaves the block through the
        // captured variable.
        val signUpCode = smsCode("46700000004") { otpToken = signUp(client, "46700000004", 1, 1).getOrThrow().otpToken }
        // Runs outside client.phoneAuth, so nothing marks the client as having access; the next
        // line checks exactly that.
        runBlocking { finalizeSignUp(client, otpToken, "46700000004", signUpCode) }.getOrThrow()
        assertFalse(client.phoneAuth.hasAccess.value)

        val state = AuthState.Impl(
            AuthState.Mode.SignIn,
            client,
            ProfileAnalytics(noOp<AmazonService>(), noOp<FirebaseTracker>()),
            PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication()),
            CoroutineScope(Dispatchers.Unconfined),
        )
        state.setCountry(Country(countryCode = 46, regionCode = "SE"))
        state.setPhoneNumber("700000004")
        // requestOtp runs inside smsCode so the code it triggers is captured and set as the
        // state's otp before finalizeAuth uses it.
        state.otp = smsCode("46700000004") { assertTrue(state.requestOtp().isSuccess) }

        val cookie = runBlocking { state.finalizeAuth() }.getOrThrow()

        assertTrue(client.phoneAuth.hasAccess.value)
        assertTrue(state.isAuthorized)
        // The tokens and profile id in the returned cookie must equal the values stored under
        // these keys in the test's own preferences.
        assertEquals(cookie.accessToken, prefs.getString("ACCESS_TOKEN", null))
        assertEquals(cookie.refreshToken, prefs.getString("REFRESH_TOKEN", null))
        assertEquals(cookie.profileId, prefs.getString("settings.profileId", null))
    }
}
