/*
 * Kodein module that provides the app's single Room database, built from the bound Context.
 */
package se.velrivik.livescore.multiball.database.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.multiball.database.DefaultDatabase

fun Application.databaseModule() = Kodein.Module("databaseModule") {
    bind<DefaultDatabase>() with singleton {
        val context = instance<Context>()
        val db = Room.databaseBuilder(context, DefaultDatabase::class.java, "default-database.db")
        // The builder is changed in place, so this takes effect without chaining. It stops Room
        // from rejecting queries run on the main thread.
        db.allowMainThreadQueries()
        db.build()
    }
}
