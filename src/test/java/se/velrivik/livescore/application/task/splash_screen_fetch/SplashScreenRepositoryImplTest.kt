package se.velrivik.livescore.application.task.splash_screen_fetch

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.model.Resolution
import se.velrivik.livescore.model.remote.data_source.ForzaDataSource
import se.velrivik.livescore.model.remote.data_source.ThemeDataSource
import se.velrivik.livescore.model.remote.old_entities.AppInfo

/** The splash fetch saves the app info's flags, and a failed fetch ends in an error resolution. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    // the container's bindings are copied, its data sources (di/NetworkDataSourceModule) replaced by the test's, and
    // its settings by a file of the test's own: the app's own start-up fetch writes the stub server's app info into
    // the app's settings at a time of its own
    private val settings = app.getSharedPreferences("splash-test", 0)

    private fun repository(appInfo: Single<AppInfo>): SplashScreenRepository = Kodein(allowSilentOverride = true) {
        extend(app.kodein, allowOverride = true, copy = Copy.All)
        bind<SharedPreferences>(tag = "preferences", overrides = true) with instance(settings)
        bind<ForzaDataSource>() with singleton {
            object : ForzaDataSource {
                override fun getAppInfo(appId: Int) = appInfo
            }
        }
        bind<ThemeDataSource>() with singleton {
            object : ThemeDataSource {
                override fun downloadTheme(destDir: String, zipUrl: String, name: String, shouldOverwrite: Boolean) =
                    Observable.never<String>()
                override fun fetchThemeDescriptions() = Completable.never()
            }
        }
    }.direct.instance()

    @Test
    fun appInfoIsSavedIntoTheSettings() {
        val appInfo = AppInfo().apply { reviewableVersion = 617 }

        val result = repository(Single.just(appInfo)).getAppInfo(1).blockingFirst()

        assertEquals(Resolution.Success(appInfo), result)
        assertEquals(617, settings.getInt("settings.reviewableVersion", 0))
    }

    @Test
    fun aFailedFetchEndsInAnErrorResolution() {
        val result = repository(Single.error(RuntimeException("offline"))).getAppInfo(1).toList().blockingGet()

        assertEquals(1, result.size)
        assertTrue(result[0] is Resolution.Error)
    }
}
