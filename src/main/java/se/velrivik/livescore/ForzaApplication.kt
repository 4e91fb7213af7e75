package se.velrivik.livescore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * The app's Application (named in the manifest). It is KodeinAware: activities, services and
 * workers reach the app's container through `(applicationContext as KodeinAware).kodein`.
 */
class ForzaApplication : Application(), KodeinAware {

    override val kodein: Kodein = Kodein.lazy {
        bind<Context>() with instance(this@ForzaApplication)
        bind<Application>() with instance(this@ForzaApplication)
    }

    /** The app's settings file, the same one the container binds as "preferences". */
    fun getSettings(): SharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE)
}
