/*
 * Runs PhoneAuth from a ForzaClient.Impl against the StubServer class rule through the sign-up,
 * verify and refresh flows. A private preferences file, cleared before each test, serves as both
 * auth storage and settings. Sign-up codes are read from what is printed to standard output while
 * a code is requested. A correct code stores the access token, refresh token and profile id; a
 * wrong one yields InvalidOneTimeCode and stores nothing. A refresh rotates the tokens, while
 * presenting a used refresh token signs out; the last test answers every request with one fixed
 * JSON body.
 */
package se.velrivik.livescore.platform.network

import android.content.Context
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.remote.ApiBaseUrl
import org.junit.ClassRule
import se.velrivik.livescore.StubServer

/**
 * Signing up and in with the one-time code through PhoneAuth against the accounts API of the local
 * server stand-in: the session (access token, refresh token, profile id) is stored only when the
 * server accepts the code, refreshed with the refresh token, and dropped when the server refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthSessionTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var client: ForzaClient
    /**
     * lazy, so the application is fetched only once a test runs, after Robolectric has created it.
     */
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("phone-auth-test", Context.MODE_PRIVATE)
    }

    @Before
    fun setUp() {
        // commit writes synchronously, so the previous test's tokens are gone before the client is
        // built.
        prefs.edit().clear().commit()
        // authStorage builds an AuthStorage over the same prefs the assertions read, so stored
        // tokens can be checked directly.
        client = ForzaClient.Impl(
            okHttp = OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()),
            authStorage = { AuthStorage(prefs) },
            settings = prefs,
            language = "en",
            country = "SE",
            version = "1.0",
        )
    }

    /** Requests a sign-up code for [phone] and returns the code the server "sent by SMS". */
    private fun requestSignUpCode(phone: String): String {
        // System.out is swapped for an autoflushing buffer while the code is requested and
        // restored in finally, so a failed assertion does not leave the console redirected.
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            val otp = runBlocking {
                // The lambda POSTs the phone number to the profiles endpoint and unpacks the
                // answer as an OtpToken; the outcome comes back as a Result.
                client.phoneAuth.requestOtp {
                    unpack<OtpToken>(request {
                        method = HttpMethod.Post
                        url("https://accounts.example/api/v1/profiles")
                        setBody(pack(mapOf("phone_number" to phone, "favourite_team_id" to 1, "favourite_player_id" to 1)))
                    })
                }
            }
            assertTrue(otp.isSuccess)
        } finally {
            System.setOut(out)
        }
        // The code is the six digits after "code for <phone>: "; the phone is regex-escaped
        // because its leading + is a regex operator, and !! fails the test if no such line was
        // printed.
        return Regex("code for ${Regex.escape(phone)}: (\\d{6})").find(console.toString())!!.groupValues[1]
    }

    private fun verify(phone: String, code: String): Result<Cookie> = runBlocking {
        // finalizeAuth passes the lambda an OTP token, which goes out as the bearer token together
        // with the phone and the code.
        client.phoneAuth.finalizeAuth { otpToken ->
            unpack<Cookie>(request {
                method = HttpMethod.Post
                url("https://accounts.example/api/v1/profiles/verification")
                bearerAuth(otpToken)
                setBody(pack(mapOf("phone_number" to phone, "otp" to code)))
            })
        }
    }

    @Test
    fun theCodeFromTheSmsSignsInAndStoresTheSession() {
        val phone = "+46700000001"
        val code = requestSignUpCode(phone)
        // Having requested a code does not by itself give access.
        assertFalse(client.phoneAuth.hasAccess.value)

        val cookie = verify(phone, code).getOrThrow()

        assertTrue(client.phoneAuth.hasAccess.value)
        assertEquals(cookie.accessToken, prefs.getString("ACCESS_TOKEN", null))
        assertEquals(cookie.refreshToken, prefs.getString("REFRESH_TOKEN", null))
        assertEquals(cookie.profileId, prefs.getString("settings.profileId", null))
    }

    @Test
    fun aWrongCodeIsRefusedAndNoSessionIsStored() {
        val phone = "+46700000002"
        val code = requestSignUpCode(phone)
        // Adds one modulo a million and pads to six digits, so the wrong code keeps the format:
        // 999999 becomes 000000, and 000123 becomes 000124.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

        val result = verify(phone, wrong)

        // assertSame: the errors are single objects, compared by identity.
        assertSame(PhoneAuth.Error.InvalidOneTimeCode, result.exceptionOrNull())
        assertFalse(client.phoneAuth.hasAccess.value)
        assertNull(prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun theRefreshTokenRenewsTheSessionOnceAndARefusedRefreshSignsOut() {
        val phone = "+46700000003"
        val first = verify(phone, requestSignUpCode(phone)).getOrThrow()

        val renewed = runBlocking { client.phoneAuth.refreshAuth() }.getOrThrow()
        // A refresh must hand out a new access token, and storage must hold the new one.
        assertNotEquals(first.accessToken, renewed.accessToken)
        assertEquals(renewed.accessToken, prefs.getString("ACCESS_TOKEN", null))

        // The server used the first refresh token up: presenting it again ends the session.
        prefs.edit().putString("REFRESH_TOKEN", first.refreshToken).commit()
        // The stored refresh token is now the first, already used one, and the server refuses it.
        val refused = runBlocking { client.phoneAuth.refreshAuth() }

        assertSame(PhoneAuth.Error.SessionExpiredOrInvalid, refused.exceptionOrNull())
        assertFalse(client.phoneAuth.hasAccess.value)
        assertNull(prefs.getString("ACCESS_TOKEN", null))
        // On refusal both tokens are removed from storage, not only the access token.
        assertNull(prefs.getString("REFRESH_TOKEN", null))
    }

    @Test
    fun aRefreshAnsweredInJsonRenewsTheSession() {
        // The interceptor answers every request on this client with the same 200 JSON reply,
        // without reaching the network or the StubServer.
        val jsonClient = ForzaClient.Impl(
            okHttp = OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Content-Type", "application/json")
                    .body("""{"profile_id":"p1","access_token":"a2","refresh_token":"r2"}""".toResponseBody("application/json".toMediaType()))
                    .build()
            },
            authStorage = { AuthStorage(prefs) },
            settings = prefs,
            language = "en",
            country = "SE",
            version = "1.0",
        )
        // Seeds r1 as the stored refresh token; the reply's r2 must replace it.
        prefs.edit().putString("REFRESH_TOKEN", "r1").commit()

        val renewed = runBlocking { jsonClient.phoneAuth.refreshAuth() }.getOrThrow()

        assertEquals("a2", renewed.accessToken)
        assertEquals("r2", prefs.getString("REFRESH_TOKEN", null))
        // The profile id from the reply is saved under settings.profileId, the same key the code
        // flow fills.
        assertEquals("p1", prefs.getString("settings.profileId", null))
    }
}
