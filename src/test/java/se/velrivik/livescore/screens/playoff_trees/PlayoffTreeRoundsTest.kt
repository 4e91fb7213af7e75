/*
 * Checks how a fetched playoff tree turns into legs, against a loopback HTTP server that serves
 * fixed JSON. The first test calls the suspend `playoffTree` directly through a real client and
 * inspects each round's `legs()`. The second test adds an empty-tree path to the same running
 * server. It then composes `TournamentsPlayoffTree` in an activity and collects any uncaught
 * exception from any thread. JUnit builds a new instance for each test method, so each test gets
 * its own server and port, and `tearDown` stops it.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.composeRoots
import se.velrivik.livescore.idleAndLayOut
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.network.AuthStorage
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.texts

/**
 * A competition's playoff tree is fetched from its tree URL and its rounds are laid out as legs: a
 * double-legged round keeps its draws (two matches a leg), a single-match round gets one leg per
 * match; the round count and the server's spaced dates come through.
 */
@RunWith(RobolectricTestRunner::class)
class PlayoffTreeRoundsTest {

    /**
     * In the quarter-final, both draws hold two matches and the second draw has no dates. In the
     * semi-final, the first match has no id. `round_count` is 3 while only two rounds are listed,
     * so `roundsCount` must come from the field and not from counting rounds.
     */
    private val tree = """
        {"round_count": 3, "rounds": [
          {"identifier": "quarter_final", "is_double_legged": true, "draws": [
            {"matches": [{"id": 11, "home_team_name": "Ajax", "away_team_name": "Brugge", "date": "2026-12-01 19:00:00Z"},
                         {"id": 12, "home_team_name": "Brugge", "away_team_name": "Ajax", "date": "2026-12-08 19:00:00Z"}]},
            {"matches": [{"id": 13, "home_team_name": "Celtic", "away_team_name": "Dynamo"},
                         {"id": 14, "home_team_name": "Dynamo", "away_team_name": "Celtic"}]}]},
          {"identifier": "semi_final", "matches": [
            {"home_team_name": "Ajax", "away_team_name": "Celtic"},
            {"id": 21, "home_team_name": "Eintracht", "away_team_name": "Fenerbahce"}]}
        ]}
    """.trimIndent()

    /**
     * Port 0 lets the OS pick a free port, which the tests read back through
     * `server.address.port`. The initializer also starts the server, so it is listening before any
     * test body runs.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/trees/656.json") { exchange ->
            val body = tree.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length matches the body bytes, so the client reads exactly the JSON.
            // Closing the response stream in `use` ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges.
     */
    @After
    fun tearDown() = server.stop(0)

    @Test
    fun roundsAreLaidOutAsLegsFromTheTreeUrl() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("playoff-tree-test", Context.MODE_PRIVATE)
        // The real client is built with auth storage over the same test preferences, so the
        // request goes through the app's normal HTTP stack.
        val client = ForzaClient.Impl(OkHttpClient.Builder(), { AuthStorage(prefs) }, prefs, "en", "SE", "1.0")

        val result = runBlocking { playoffTree(client, "http://localhost:${server.address.port}/trees/656.json") }

        val playoffTree = result.getOrThrow()
        assertEquals(3, playoffTree.roundsCount)
        // Destructuring takes the first two rounds, quarter-final then semi-final, each mapped to
        // its legs.
        val (quarterFinals, semiFinals) = playoffTree.rounds.map { it.legs() }
        // A double-legged round keeps one leg per draw, with both matches in draw order: [11, 12]
        // and [13, 14].
        assertEquals(listOf(listOf(11L, 12L), listOf(13L, 14L)), quarterFinals.map { leg -> leg.matches.map { it.id } })
        // The date text written with a space instead of `T` must parse to the same instant as its
        // ISO form.
        assertEquals(Instant.parse("2026-12-08T19:00:00Z"), quarterFinals[0].matches[1].date)
        // A round without draws gets one leg per match, so the two semi-final matches become two
        // one-match legs.
        assertEquals(listOf(listOf("Ajax"), listOf("Eintracht")), semiFinals.map { leg -> leg.matches.map { it.homeTeamName } })
        // `single()` also fails if a leg holds more than one match. The match without an id keeps
        // a null id.
        assertEquals(listOf(null, 21L), semiFinals.map { it.matches.single().id })
    }

    @Test
    fun aTreeWithoutRoundsPreviewsNothingAndDoesNotCrash() {
        // `createContext` on the already started server adds this path next to the tree path.
        server.createContext("/trees/empty.json") { exchange ->
            val body = """{"rounds": []}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("playoff-tree-test", Context.MODE_PRIVATE)
        val client = ForzaClient.Impl(OkHttpClient.Builder(), { AuthStorage(prefs) }, prefs, "en", "SE", "1.0")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Every exception that reaches the default handler is collected instead of ending the run,
        // so the test can assert that there were none. The `finally` block restores the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                CompositionLocalProvider(LocalForzaClient provides client) {
                    TournamentsPlayoffTree("http://localhost:${server.address.port}/trees/empty.json") {}
                }
            }
            // Forty rounds of idling and layout with 50 ms sleeps give about two seconds of real
            // time. This lets the request finish on its own thread and the result recompose.
            repeat(40) { activity.idleAndLayOut(); Thread.sleep(50) }

            assertEquals(emptyList<Throwable>(), crashes)
            // No text node in any compose root means the empty tree shows nothing.
            assertEquals(emptyList<String>(), activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
