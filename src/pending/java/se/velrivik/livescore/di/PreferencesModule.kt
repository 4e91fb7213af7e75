/*
 * Binds five named SharedPreferences singletons, each backed by a file whose name matches its tag,
 * so consumers ask for instance<SharedPreferences>("tag").
 */
package se.velrivik.livescore.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun Application.sharedPreferencesModule() = Kodein.Module("sharedPreferencesModule") {
    // Uses the injected Context, which must be bound elsewhere in the container before this
    // singleton is first resolved.
    bind<SharedPreferences>("preferences") with singleton { instance<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE) }
    // Resolved through the receiving Application rather than the injected Context
    bind<SharedPreferences>("gcm") with singleton { getSharedPreferences("gcm", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("taplytics") with singleton { instance<Context>().getSharedPreferences("taplytics", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("firebase") with singleton { instance<Context>().getSharedPreferences("firebase", Context.MODE_PRIVATE) }
    // MODE_PRIVATE restricts each file to this app's own user ID.
    bind<SharedPreferences>("migration_settings") with singleton { instance<Context>().getSharedPreferences("migration_settings", Context.MODE_PRIVATE) }
}
