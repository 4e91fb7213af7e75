/*
 * Builds TeamDeepLinkProcessor by hand from two Retrofit services that share one OkHttp client: a
 * demux service with a Gson converter, and a multiball service with a MessagePack converter. Each
 * test turns a link's last path segment into a TeamDeepLink and reads the first emission of
 * getMultiballTeam. That emission is an Either: Right holds the team and Left the error, so
 * failures arrive as values rather than as thrown errors.
 */
package se.velrivik.livescore.screens.entity

import android.net.Uri
import arrow.core.Either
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
import retrofit2.converter.gson.GsonConverterFactory
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSourceImpl
import se.velrivik.livescore.multiball.api.MultiballDemuxService
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.screens.entity.team.TeamDeepLinkProcessor
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/**
 * The team page as EntityActivity opens it from a link: TeamDeepLinkProcessor (bound in the
 * activity's module) resolves the link's id (a version-1 link carries the sportradar id, which the
 * demux translates) and fetches the team the page shows from the multiball API, both served by the
 * local server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeamPageStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Both services use this one client, so requests to either base URL pass through the
     * ApiBaseUrl interceptor.
     */
    private val client = OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build()

    /**
     * Custom deserializers are registered for the date and calendar-date MessagePack extension
     * types, so values of those types in responses can be decoded.
     */
    private val objectMapper = ObjectMapper(MessagePackFactory().setExtTypeCustomDesers(
        ExtensionTypeCustomDeserializers().apply {
            addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
            addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
        })).apply {
        // Unknown fields are ignored and unknown enum values map to the enum's default, so
        // response data the models lack does not fail decoding.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
    }

    private val processor = TeamDeepLinkProcessor(
        DemuxDataSourceImpl(
            Retrofit.Builder().baseUrl("https://demux.example").client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MultiballDemuxService::class.java)
        ),
        SameThreadSchedulers,
        Retrofit.Builder().baseUrl("https://api.example").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MessagePackConverterFactory.create(objectMapper))
            .build().create(MultiballService::class.java)
    )

    /**
     * Only the last path segment is read, as the id, so the link's scheme and host play no part
     * here. A non-numeric segment throws NumberFormatException, and a link with no path fails the
     * !!.
     */
    private fun open(link: String): Either<Throwable, Team> {
        val uri = Uri.parse(link)
        return processor.getMultiballTeam(TeamDeepLink(uri.lastPathSegment!!.toLong(), false, uri)).blockingFirst()
    }

    @Test
    fun aTeamLinkOpensTheTeamFromTheServer() {
        // a version-1 link carries the sportradar id: Harbor City FC is 50101 there, 101 here
        val team = (open("forzafootball://teams/50101") as Either.Right).b

        // The asserted id differs from the number in the link, so a match shows the processor
        // translated it.
        assertEquals(101L, team.id)
        assertEquals("Harbor City FC", team.name)
    }

    @Test
    fun aVersion2LinkCarriesTheAppsOwnIdAndAnUnknownIdIsAnError() {
        // This link form goes through the same parsing: its last segment, 101, becomes the id.
        assertEquals("Harbor City FC", (open("https://forzafootball.com/v2/teams/101") as Either.Right).b.name)
        // An id the server does not know comes back as Left, so blockingFirst returns normally
        // instead of throwing.
        assertTrue(open("forzafootball://teams/99999") is Either.Left)
    }
}
