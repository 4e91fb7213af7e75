package se.velrivik.livescore.search

import android.content.Context
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.platform.components.search.Search
import se.velrivik.livescore.platform.components.search.isEmpty
import se.velrivik.livescore.platform.components.search.search
import se.velrivik.livescore.platform.network.AuthStorage
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.wc_onboarding.worldPopularTeams
import org.junit.ClassRule
import se.velrivik.livescore.StubServer

/**
 * The search tab and the club onboarding read their lists through ForzaClient from the local server
 * stand-in: a query finds the teams whose names match, best first; a query matching nothing gives an
 * empty search (the "nothing found" case); the onboarding's world-popular teams come back mapped.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var client: ForzaClient

    @Before
    fun setUp() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("search-test", Context.MODE_PRIVATE)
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
    fun queryFindsMatchingTeamsAndUnknownQueryFindsNothing() {
        val found = runBlocking { client.search("Harbor") }.getOrThrow()
        assertEquals("Harbor City FC", found.teams.first().name)
        assertTrue(found.teams.all { it.name.contains("Harbor", ignoreCase = true) })

        assertTrue(runBlocking { client.search("zzzqqq") }.getOrThrow().isEmpty())
    }

    @Test
    fun aCancelledQueryGivesNoFailedSearch() {
        // A new keystroke cancels the running query; the cancelled one must not leave a failed
        // search (the "nothing found" case) behind.
        var result: Result<Search>? = null
        runBlocking {
            launch {
                cancel()
                result = client.search("Harbor")
            }.join()
        }
        assertNull(result)
    }

    @Test
    fun onboardingListsWorldPopularTeams() {
        val teams = runBlocking { client.worldPopularTeams() }.getOrThrow().filterNotNull()
        assertTrue(teams.isNotEmpty())
        assertTrue(teams.all { it.name.isNotEmpty() })
    }
}
