package se.velrivik.livescore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import se.velrivik.livescore.di.coroutinesModule
import se.velrivik.livescore.di.glanceModule
import se.velrivik.livescore.di.sharedPreferencesModule

/**
 * The app's Application (named in the manifest). It is KodeinAware: activities, services and
 * workers reach the app's container through `(applicationContext as KodeinAware).kodein`.
 *
 * The container is built from the modules in di/ that are in the build; di/ApplicationModule.kt
 * (which imports all of them, binds ApplicationDelegate and, through ApplicationTasksModule, the
 * "application-task-list") takes their place once it compiles, and onCreate then runs
 * `instance<ApplicationDelegate>().initialize()` in the app's main process
 * (runIfPrimaryProcess), and the app becomes androidx.work.Configuration.Provider with the
 * Configuration bound in di/WorkModule.kt.
 */
class ForzaApplication : Application(), KodeinAware {

    override val kodein: Kodein = Kodein.lazy {
        bind<Context>() with instance(this@ForzaApplication)
        bind<Application>() with instance(this@ForzaApplication)
        import(sharedPreferencesModule())
        import(coroutinesModule())
        import(glanceModule())
    }

    /** The app's settings file, the same one the container binds as "preferences". */
    fun getSettings(): SharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
}
