/*
 * Runs the multiball live feed facade for one played match against the stub server and checks the
 * list of legacy feeds it first emits. The MultiballService it reads from is built here through
 * Retrofit: requests go through ApiBaseUrl's interceptor, RxJava2 call adapters give observable
 * answers, and a MessagePack Jackson mapper reads the bodies, with custom deserializers for the
 * two date extension types. The facade gets a MultiballDataSourceImpl over that service with
 * SameThreadSchedulers, and blockingFirst takes the first emitted list in the test thread.
 */
package se.velrivik.livescore.activities.match

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.komamitsu.retrofit.converter.msgpack.MessagePackConverterFactory
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed
import se.velrivik.livescore.model.remote.data_source.MultiballDataSourceImpl
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.ApiBaseUrl
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/** A played match's events reach the match screen as the legacy live feeds the multiball facade builds. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own service, while the stub
     * server is shared.
     */
    private val service = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MessagePackConverterFactory.create(ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
            ExtensionTypeCustomDeserializers().apply {
                // Each extension type code gets its own deserializer: DATE values are read by the
                // timestamp deserializer and CALENDAR_DATE values by the date one.
                addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
                addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
            })).apply {
            // Fields of the answer that the model classes lack are skipped instead of failing the
            // whole read.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            // An enum value the model does not know is read as that enum's declared default value
            // instead of failing.
            enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        }))
        .build()
        .create(MultiballService::class.java)

    @Test
    fun playedMatchEventsComeAsGoalSubstitutionAndCardFeedsOfTheirTeamsAndPeriods() {
        // match 5001 (home 101, away 102): goals 5', 13', 50'; four substitutions; a yellow card 74'
        val feeds = LiveFeedFacadeMultiballImpl(5001, 101, 102, MultiballDataSourceImpl(service, SameThreadSchedulers))
            .getLiveFeeds(true).blockingFirst()

        // Eight feeds in minute order: the goals at 5, 13 and 50, the four substitutions between
        // 61 and 66, and the card at 74.
        assertEquals(listOf(5, 13, 50, 61, 62, 64, 66, 74), feeds.map { it.matchMinute })
        assertEquals(3, feeds.filterIsInstance<GoalLiveFeed>().size)
        assertEquals(4, feeds.filterIsInstance<SubstitutionLiveFeed>().size)
        // The second feed is the goal at minute 13, scored by the home team 101 from a penalty in
        // the first half.
        val goal = feeds[1] as GoalLiveFeed
        assertEquals(101L, goal.teamId)
        assertEquals(PeriodType.FIRST_HALF, goal.period)
        assertEquals(GoalLiveFeed.Flag.PENALTY, goal.flag)
        // The last feed is the yellow card at 74, shown to the away team 102 in the second half.
        val card = feeds.last() as CardLiveFeed
        assertEquals(102L, card.teamId)
        assertEquals(PeriodType.SECOND_HALF, card.period)
        assertEquals(CardLiveFeed.CardType.YELLOW, card.type)
    }
}
