/*
 * Builds a multiball Retrofit service against the stub server and runs a real leader board
 * interactor and view model over it, with an ad interactor that never has an ad. Each test fires
 * one network action and reads the first state the view model emits. For tournament 10 it expects
 * goal scorers in rank order with positive goals and names. For an unknown tournament it expects
 * an empty goals board rather than an error.
 */
package se.velrivik.livescore.screens.leader_boards

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractor
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdResult
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.utils.network.EitherRxCallAdapterFactory
import se.velrivik.livescore.utils.network.EitherRxCallAdapterLogger
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/**
 * A competition's leader board as the screen gets it: the view model asks the interactor, which
 * reads the multiball API (Retrofit, Either call adapter, MessagePack) of the local server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * The extension deserializers are registered by ExtType code, so MessagePack extension values
     * with those codes decode as timestamps and calendar dates. Unknown properties are ignored,
     * and unknown enum constants take the enum's marked default. Extra fields in the server's
     * answers therefore do not fail decoding.
     */
    private val objectMapper = ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
        ExtensionTypeCustomDeserializers().apply {
            addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
            addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
        })).apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
    }

    /**
     * Retrofit offers each return type to call adapter factories in the order they were added. The
     * Either factory gets first pick, and RxJava2 only handles types it declines. Its trampoline
     * scheduler runs work on the calling thread. The anonymous logger drops every message.
     */
    private val service = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build())
        .addCallAdapterFactory(EitherRxCallAdapterFactory.create(Schedulers.trampoline(), object : EitherRxCallAdapterLogger {
            override fun e(tag: String, message: String, throwable: Throwable) {}
            override fun d(tag: String, message: String) {}
        }))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MessagePackConverterFactory.create(objectMapper))
        .build()
        .create(MultiballService::class.java)

    /**
     * Always NoAd, so the board's content depends only on the network answer.
     */
    private val noAd = object : LeaderBoardAdInteractor {
        override fun getAd(tournamentId: Long, ageGroupId: Int?) = Single.just<LeaderBoardAdResult>(LeaderBoardAdResult.NoAd)
    }

    /**
     * Starts from Progress, fires a single goals or other request, and blocks for the first
     * emitted state. The cast fails the test if that state is anything but Content, such as still
     * Progress or an error.
     */
    private fun board(tournamentId: Long, type: LeaderBoardType): LeaderBoardState.Content {
        val viewModel = LeaderBoardViewModelImpl(LeaderBoardInteractorImpl(service, SameThreadSchedulers), noAd, LeaderBoardState.Progress)
        viewModel.actions.accept(LeaderBoardAction.FireNetworkRequest(tournamentId, type, null, true))
        return viewModel.state.blockingFirst() as LeaderBoardState.Content
    }

    @Test
    fun competitionsTopScorersComeInRankOrderWithTheirGoals() {
        val content = board(10, LeaderBoardType.GOALS)

        val players = content.data.map { (it as LeaderBoardItem.Content).payload }
        assertEquals(LeaderBoardType.GOALS, content.leaderBoardType)
        assertTrue(players.isNotEmpty())
        // Both sorts must leave the list unchanged. The first means ranks never decrease. The
        // second means goals never increase down the list, so no player is listed above one with
        // more goals.
        assertEquals(players.sortedBy { it.rank }, players)
        assertEquals(players.sortedByDescending { it.value }, players)
        assertTrue(players.all { it.value > 0 && it.name.isNotBlank() })
    }

    @Test
    fun aFailedRequestShowsAnEmptyBoardNotAnError() {
        // no such tournament: the server answers 404 (the screen's first request is the goals board)
        val content = board(999_999, LeaderBoardType.GOALS)

        // The failed request still yields Content with the requested type. Only its rows are
        // empty.
        assertEquals(LeaderBoardType.GOALS, content.leaderBoardType)
        assertTrue(content.data.isEmpty())
    }
}
