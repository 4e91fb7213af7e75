/*
 * Reads match 5001's lineups from the stub server through the real lineup network data source and
 * interactor, over a Retrofit service that has only the RxJava2 call adapter. The test subscribes
 * to the interactor's states, emits one request from Init and takes the last state. That state
 * must be the both-teams formation, with formations, benches, captain, goals, substitution and
 * card indicators drawn from the match's data.
 */
package se.velrivik.livescore.screens.lineup

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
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
import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSourceImpl
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractorImpl
import se.velrivik.livescore.screens.lineup.interactors.LineupRequest
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/** A played match's lineups from the multiball API become the lineup screen's pitch formations, benches and player indicators. */
@RunWith(RobolectricTestRunner::class)
class LineupStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * The mapper ignores unknown properties and maps unknown enum values to their marked default.
     * Dates and timestamps are decoded by the extension deserializers keyed by ExtType code.
     */
    private val service = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MessagePackConverterFactory.create(ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
            ExtensionTypeCustomDeserializers().apply {
                addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
                addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
            })).apply {
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        }))
        .build()
        .create(MultiballService::class.java)

    @Test
    fun playedMatchLineupsBecomeBothTeamFormationsWithCaptainGoalsSubstitutionsAndCards() {
        // match 5001 (home 101, away 102): the first eleven of each squad start; home 4-4-2, captain
        // the second pitch player (1002); 1011 scored twice and went off, 1008 scored once; away
        // 1018 got a yellow card
        val network = LineupNetworkDataSourceImpl(service, SameThreadSchedulers)
        // The repository is fixed to match 5001, so whatever request the interactor handles
        // reaches exactly this network call.
        val repository = object : LineupRepository {
            override fun getLineups(): Observable<LineupResult> = network.getLineups(5001)
        }
        val interactor = LineupInteractorImpl(SameThreadSchedulers, repository)
        // The test subscribes before the request is emitted, so the states that request produces
        // are recorded. values().last() then picks the final one.
        val states = interactor.observeLineup().test()
        interactor.emitLineupRequest(LineupRequest(LineupState.Init))

        // The cast fails unless the final state shows both teams' formations.
        val state = states.values().last() as LineupState.Content.BothTeamFormation
        // The formation lines add up to ten, one fewer than the eleven starters. Four more home
        // players sit on the bench, each flagged as a substitute of the home side.
        assertEquals(listOf(4, 4, 2), state.homeTeamLineup.formation)
        assertEquals(11, state.homeTeamLineup.players.size)
        assertEquals(4, state.homeTeamBench.size)
        assertTrue(state.homeTeamBench.all { it.isSubstitute && it.homeTeam })
        // Players are keyed by id. getValue throws for a missing id, which fails the test as
        // clearly as a wrong value.
        val home = state.homeTeamLineup.players.associateBy { it.id }
        // Exactly one home captain, and it is player 1002.
        assertEquals(listOf(1002L), home.values.filter { it.isCaptain }.map { it.id })
        assertEquals(2, home.getValue(1011).goals)
        assertEquals(SubstituteStatus.OUT, home.getValue(1011).substituteStatus)
        assertEquals(1, home.getValue(1008).goals)
        val away = state.awayTeamLineup.players.associateBy { it.id }
        assertEquals(CardStatus.YELLOW, away.getValue(1018).cardStatus)
        // No away starter may carry the home flag, so the sides are not mixed.
        assertTrue(away.values.none { it.homeTeam })
    }
}
