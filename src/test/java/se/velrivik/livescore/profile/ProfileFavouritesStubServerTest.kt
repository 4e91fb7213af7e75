package se.velrivik.livescore.profile

import android.content.Context
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.platform.network.AuthStorage
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.remote.ApiBaseUrl
import org.junit.ClassRule
import se.velrivik.livescore.StubServer

/**
 * The signed-in profile tab reads the user's favourite team and player through ProfileState from
 * the accounts API of the local server stand-in, and a favourite picked on the tab is saved there:
 * a later load sees the new team and the unchanged player.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFavouritesStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var client: ForzaClient

    /** Trackers are reached only when a load or save fails. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val analytics by lazy { ProfileAnalytics(unused<AmazonService>(), unused<FirebaseTracker>()) }

    @Before
    fun setUp() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("profile-test", Context.MODE_PRIVATE)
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

    @Test
    fun favouritesLoadAndAPickedTeamIsSaved() {
        client.signUpWith("+46700000021", teamId = 101, playerId = 1001)

        val state = ProfileState.Impl(client = client, analytics = analytics)
        runBlocking { state.loadProfile() }.getOrThrow()
        assertEquals(101L, state.favoriteTeamId)
        assertEquals(1001L, state.favoritePlayerId)

        runBlocking { state.updateProfile(favoriteTeamId = 102) }.getOrThrow()
        assertEquals(102L, state.favoriteTeamId)

        val reloaded = ProfileState.Impl(client = client, analytics = analytics)
        runBlocking { reloaded.loadProfile() }.getOrThrow()
        assertEquals(102L, reloaded.favoriteTeamId)
        assertEquals(1001L, reloaded.favoritePlayerId)
    }
}
