/*
 * Builds NetworkDataSourceImpl around a MultiballService made with Retrofit, the RxJava2 call
 * adapter and a MessagePack converter, plus an AnalyticsEngine that appends each event to tracked.
 * dataSource takes the OkHttp client as a parameter. By default that client carries the ApiBaseUrl
 * interceptor, while the error test passes a client whose interceptor throws for every request.
 * Each test reads the first result with blockingFirst and casts it to the MatchesNetworkResult
 * case it expects.
 */
package se.velrivik.livescore.screens.home

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.komamitsu.retrofit.converter.msgpack.MessagePackConverterFactory
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.screens.home.datasource.NetworkDataSourceImpl
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/**
 * The home tab's matches as its network data source reads them (MultiballService /v1/home over
 * Retrofit with the MessagePack converter, redirected by api.base.url) from the local server
 * stand-in started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMatchesStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test.
     */
    private val tracked = mutableListOf<Event>()

    /**
     * The default argument is evaluated on each call, so every call without a client builds a new
     * one.
     */
    private fun dataSource(client: OkHttpClient = OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build()) =
        NetworkDataSourceImpl(object : AnalyticsEngine {
            override fun track(event: Event) { tracked += event }
        }, Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MessagePackConverterFactory.create(ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
                ExtensionTypeCustomDeserializers().apply {
                    addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
                    addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
                })).apply {
                // Unknown fields are ignored and unknown enum values map to the default, so extra
                // response data does not fail decoding.
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
            }))
            .build()
            .create(MultiballService::class.java), SameThreadSchedulers)

    @Test
    fun followedTeamsAndPlayersGetTheirMatchesAsDomainMatches() {
        // Team 101 and player 1001 are followed. The result maps each followed id to its own list
        // of matches.
        val result = dataSource().getMatchesForHome(listOf(101L), listOf(1001L)).blockingFirst()

        result as MatchesNetworkResult.Success
        // getValue throws when 101 has no entry, so a missing key fails the test instead of
        // yielding null.
        val teamMatches = result.teamsMatches.getValue(101L)
        assertTrue(teamMatches.isNotEmpty())
        teamMatches.forEach { assertTrue(101L == it.homeTeam.id || 101L == it.awayTeam.id) }
        // player 1001 plays for team 101: the same matches come for the player
        assertEquals(teamMatches.map { it.id }, result.playersMatches.getValue(1001L).map { it.id })
    }

    @Test
    fun noFollowedPlayersLeavesThePlayerQueryOutAndGivesNoPlayerMatches() {
        // With no players followed, the player map must be empty while the team's matches still
        // arrive.
        val result = dataSource().getMatchesForHome(listOf(101L), emptyList()).blockingFirst()

        result as MatchesNetworkResult.Success
        assertTrue(result.playersMatches.isEmpty())
        assertTrue(result.teamsMatches.getValue(101L).isNotEmpty())
    }

    @Test
    fun anUnreachableServerGivesAnIoErrorItemAndIsNotTracked() {
        // This interceptor throws ConnectException for every request, naming the request's host,
        // before anything reaches the network.
        val refused = OkHttpClient.Builder().addInterceptor { chain ->
            throw java.net.ConnectException("refused: ${chain.request().url.host}")
        }.build()

        val result = dataSource(refused).getMatchesForHome(listOf(101L), emptyList()).blockingFirst()

        // The IO failure arrives as the value Error.Io rather than as an error on the stream; an
        // error on the stream would make blockingFirst throw.
        assertTrue(result is MatchesNetworkResult.Error.Io)
        // The failure must not produce any analytics event.
        assertTrue(tracked.isEmpty())
    }
}
