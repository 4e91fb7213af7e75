/*
 * Builds the app news service over a shared preferences file seeded with read ids and over
 * reflective fakes for country, language, clock and remote features. It then reads the service's
 * shown list, its unread count and the read ids left in storage. The fakes answer by method name
 * alone, so the service's filtering is checked against fixed inputs.
 */
package se.velrivik.livescore.screens.app_news

import android.content.Context
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * The settings row's app news badge: the news shown on this device (country, language, expiry,
 * title and content url) minus the ids already read; stored read ids of news no longer shown are
 * dropped.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsServiceImplTest {

    @Test
    fun unreadCountIsShownNewsMinusReadIdsAndStaleReadIdsAreDropped() = runBlocking {
        // The clock's fixed instant; news 5 expires exactly at it.
        val now = 1_700_000_000_000L
        // With country SE and language sv, only 1 and 2 are kept. 3 is for another country, 4 for
        // another language, 5 has expired at now, 6 has no title and 7 no content url.
        val news = listOf(
            AppNews(1, "a", contentUrl = "u"),
            AppNews(2, "b", contentUrl = "u", countryCodes = listOf("SE")),
            AppNews(3, "c", contentUrl = "u", countryCodes = listOf("NO")),
            AppNews(4, "d", contentUrl = "u", languageCodes = listOf("nb")),
            AppNews(5, "e", contentUrl = "u", expiresOn = Instant.fromEpochMilliseconds(now)),
            AppNews(6, null, contentUrl = "u"),
            AppNews(7, "g"),
        )
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE)
        // Read ids 1, 3 and 9: only 1 is among the shown news.
        settings.edit().putStringSet("appNews.readAppNewsIds", setOf("1", "3", "9")).commit()
        // Dispatchers.Unconfined starts coroutines on the calling thread at once, so the service's
        // work runs inside the calls below rather than on a later tick.
        val dispatchers = CoroutineDispatchers(Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined)

        val service = AppNewsServiceImpl(
            settings,
            CoroutineScope(Dispatchers.Unconfined),
            dispatchers,
            fake<CountryHelper> { if (it == "getCountryCode") "SE" else if (it == "getLanguageCode") "sv" else null },
            fake<TimeProvider> { if (it == "now") now else null },
            fake<RemoteFeatures> { if (it == "getAppNewsList") Feature("app-news", news) else null },
        )

        // Unread is shown {1, 2} minus read {1, 3, 9}, which leaves 2, so the count is 1.
        assertEquals(listOf(1L, 2L), service.appNewsList.value.map { it.id })
        assertEquals(1, service.unreadAppNewsCount.first())
        // Read ids of news no longer shown (3 and 9) are removed from storage.
        assertEquals(setOf("1"), settings.getStringSet("appNews.readAppNewsIds", null))
    }

    /**
     * A proxy of interface T whose every call returns answer(method name). A method the lambda
     * doesn't name gets null, which makes the proxy throw if that method returns a primitive.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T
}
