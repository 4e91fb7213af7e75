/*
 * Calls the multiball endpoints through a Retrofit service built like the app's and checks what
 * the mappers, the data source and the team repository make of the replies. The object mapper
 * registers one extension deserializer for timestamps and one for calendar dates. It ignores
 * unknown properties and reads unknown enum values as a default, and the service uses it through
 * the MessagePack converter. The OkHttp client's ApiBaseUrl interceptor decides where requests go.
 * The ClassRule server runs once for the whole class.
 */
package se.velrivik.livescore.multiball.api

import arrow.core.Either
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.komamitsu.retrofit.converter.msgpack.MessagePackConverterFactory
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.features.BuildInfoImpl
import se.velrivik.livescore.model.remote.data_source.MultiballDataSourceImpl
import se.velrivik.livescore.multiball.api.model.entities.Card
import se.velrivik.livescore.multiball.api.model.entities.Substitution
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.mappers.toRedCards
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.multiball.screens.team_details.TeamRepositoryImpl
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.time.SystemTimeProvider
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/**
 * The multiball API as the app reads it (MultiballService over Retrofit with the MessagePack
 * converter and the ext-type deserializers of the serialization module, on the code's own host,
 * redirected by api.base.url), mapped to domain objects by the multiball mappers, against the
 * local server stand-in started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class MultiballServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val objectMapper = ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
        ExtensionTypeCustomDeserializers().apply {
            addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
            addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
        })).apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // For an enum with a default value marked for Jackson, an unknown string maps to that
        // default instead of failing the response.
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
    }

    /**
     * Retrofit needs an absolute base URL to build the service; every request made through it
     * passes the interceptor before it is sent.
     */
    private val service = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MessagePackConverterFactory.create(objectMapper))
        .build()
        .create(MultiballService::class.java)

    @Test
    fun todaysMatchesComeAsDomainMatchesWithTeamsTournamentAndKickoff() {
        // The date is taken in UTC so it agrees with the kickoff instants asserted below, which
        // are built at UTC. A local date could fall on a different day near midnight.
        val today = LocalDate.now(ZoneOffset.UTC)
        // The first argument is the ISO date string from LocalDate.toString(). blockingFirst waits
        // for the first emitted response.
        val response = service.getMatches(today.toString(), 0).blockingFirst()

        // The mappers need the response's base URL and templates to build image URLs. Sorting by
        // kickoff gives a fixed order, so the reply's own order is not relied on.
        val matches = response.data.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.templates)
            .sortedBy { it.kickoffAtInMs }

        assertEquals(listOf(5007L, 5019L, 5008L, 5020L), matches.map { it.id })
        assertEquals("Northwold United", matches[0].homeTeam.name)
        assertEquals("Harbor City FC", matches[0].awayTeam.name)
        assertEquals(today.atTime(9, 0).toInstant(ZoneOffset.UTC).toEpochMilli(), matches[0].kickoffAtInMs)
        assertEquals(10L, matches[0].tournament.id)
        // before, live or after by the server's clock; a played match has a score
        matches.filter { it.status != MatchStatus.BEFORE }.forEach { assertTrue(it.score?.current != null) }
    }

    @Test
    fun teamRepositoryGivesTheTeamWithImageUrlsFromTheResponsesTemplates() {
        // The repository is wired with a MultiballDataSourceImpl over the same service, the system
        // time provider, an analytics engine that drops every event, and BuildInfoImpl.
        val repository = TeamRepositoryImpl(MultiballDataSourceImpl(service, SameThreadSchedulers), SystemTimeProvider(RuntimeEnvironment.getApplication()), SameThreadSchedulers, object : AnalyticsEngine {
            override fun track(event: Event) {}
        }, BuildInfoImpl())

        // fetchTeam emits an Either. If the first emission is a Left, the cast to Right throws
        // ClassCastException, which turns a repository error into a test failure.
        val team = (repository.fetchTeam(101).blockingFirst() as Either.Right<Team>).b

        assertEquals("Harbor City FC", team.name)
        // the tiny badge comes from a fixed path on the response's base URL
        assertTrue(team.badgeImage.tiny!!.endsWith("/badges/team/tiny/101.png"))
        assertTrue(team.badgeImage.thumbnail!!.contains("101"))
        assertNull(team.backgroundImage.tiny)
    }

    @Test
    fun lineupPlayersCarryTheirCardAndSubstitutionFromThePlayedEvents() {
        // match 5001 (eight days ago): away player 1018 was substituted out and shown a yellow card
        val away = service.getLineups(5001).blockingFirst().lineups.away!!
        // The player may be on the pitch or on the bench, so both lists are searched. first throws
        // NoSuchElementException if 1018 is in neither.
        val digest = (away.pitchPlayers + away.benchPlayers).first { it.playerId == 1018L }.eventDigest

        assertEquals(Card.YELLOW, digest.card)
        assertEquals(Substitution.OUT, digest.substitution)
    }

    @Test
    fun missingRedCardCountsReadAsNoneAndAMalformedScorePartIsDroppedAlone() {
        assertEquals(0, listOf<Int>().toRedCards().home)
        assertEquals(0, null.toRedCards().away)
        val score = se.velrivik.livescore.multiball.api.model.entities.Score().apply {
            current = listOf(2, 1)
            halfTime = listOf(1)
        }.toDomain()!!
        // current is the current score, not the first of the domain's slots (aggregate)
        assertEquals(2, score.current!!.home)
        assertNull(score.aggregate)
        assertNull(score.firstHalf)
    }
}
