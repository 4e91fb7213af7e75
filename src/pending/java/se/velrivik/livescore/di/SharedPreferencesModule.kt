package se.velrivik.livescore.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Each binding is tagged with its preferences file name, so injection must request
 * SharedPreferences with that same tag. Singleton opens each file once per container.
 */
fun Application.sharedPreferencesModule() = Kodein.Module(name = "sharedPreferencesModule") {
    // MODE_PRIVATE keeps the file readable only by this app.
    bind<SharedPreferences>("preferences") with singleton { instance<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE) }
    // Unlike the others, this uses the receiving Application directly, so it works even without a
    // bound Context.
    bind<SharedPreferences>("gcm") with singleton { this@sharedPreferencesModule.getSharedPreferences("gcm", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("firebase") with singleton { instance<Context>().getSharedPreferences("firebase", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("remote_features") with singleton { instance<Context>().getSharedPreferences("remote_features", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("experiments") with singleton { instance<Context>().getSharedPreferences("experiments", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("a_t") with singleton { instance<Context>().getSharedPreferences("a_t", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("coupon_records") with singleton { instance<Context>().getSharedPreferences("coupon_records", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("coupon_notification_records") with singleton { instance<Context>().getSharedPreferences("coupon_notification_records", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("debug_features") with singleton { instance<Context>().getSharedPreferences("debug_features", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("debug_remote_features") with singleton { instance<Context>().getSharedPreferences("debug_remote_features", Context.MODE_PRIVATE) }
    bind<SharedPreferences>("migration_settings") with singleton { instance<Context>().getSharedPreferences("migration_settings", Context.MODE_PRIVATE) }
}
