package se.velrivik.livescore.model.remote.data_source

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.velrivik.livescore.multiball.api.MultiballDemuxService
import se.velrivik.livescore.remote.ApiBaseUrl
import org.junit.ClassRule
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.SameThreadSchedulers

/**
 * The demux as the app calls it (MultiballDemuxService over Retrofit with Gson, on the code's own
 * host, redirected by the api.base.url setting) through DemuxDataSourceImpl, against the local
 * server stand-in started here on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class DemuxDataSourceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val dataSource = DemuxDataSourceImpl(
        Retrofit.Builder()
            .baseUrl("https://demux.example")
            .client(OkHttpClient.Builder().addInterceptor(ApiBaseUrl.interceptor()).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MultiballDemuxService::class.java),
        SameThreadSchedulers
    )

    @Test
    fun sportradarTeamIdIsTranslatedToTheAppsTeamId() {
        // Harbor City FC is 50101 at sportradar, 101 here
        assertEquals(DemuxResult.Success(101), dataSource.getForzaId(50101, EntityType.TEAM).blockingGet())
    }

    @Test
    fun severalIdsGoInOneRequestAndUnknownOnesAreLeftOut() {
        val response = dataSource.getForzaIds(listOf(50101, 50102, 99999), EntityType.TEAM).blockingGet()

        assertEquals(mapOf("50101" to 101L, "50102" to 102L), response.forzaIds)
    }

    @Test
    fun anIdTheDemuxDoesNotKnowIsAnErrorValue() {
        val result = dataSource.getForzaId(99999, EntityType.TEAM).blockingGet()

        assertTrue((result as DemuxResult.Error).error is IndexOutOfBoundsException)
    }

    @Test
    fun theKindDecidesWhichIdsAreLookedUp() {
        // 705001 is a match at sportradar, not a team
        assertTrue(dataSource.getForzaId(705001, EntityType.TEAM).blockingGet() is DemuxResult.Error)
        assertEquals(DemuxResult.Success(5001), dataSource.getForzaId(705001, EntityType.MATCH).blockingGet())
    }
}
