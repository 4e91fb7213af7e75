/*
 * Declares the Kodein module for the data settings layer. Each interface is bound as a singleton
 * to its implementation, built from preferences that PreferencesFactory returns by name, plus
 * other dependencies resolved by type from the container. Because this is an extension on
 * Application, the bindings can use its contentResolver.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.features.UserInfo
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory

fun Application.dataSettingsModule() = Kodein.Module("dataSettingsModule") {
    bind<DataSettings>() with singleton {
        // DataSettings, AppIdSettings, BettingSettings, AdAgeGatingSettings, NotificationIdCache
        // and UserIdCache all ask for the name "preferences". Only FcmSettings asks for "gcm".
        DataSettingsImpl(instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
                instance(),
                instance())
    }
    bind<FcmSettings>() with singleton {
        FcmSettingsImpl(
                instance<PreferencesFactory>().getCustomAndroidPreferences("gcm"),
                instance()
        )
    }
    bind<AppIdSettings>() with singleton {
        AppIdSettingsImpl(
                instance<PreferencesFactory>().getCustomAndroidPreferences("preferences")
        )
    }

    bind<BettingSettings>() with singleton {
        BettingSettingsImpl(instance(),
                instance(),
                instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
                instance()
        )
    }

    bind<AdAgeGatingSettings>() with singleton {
        // its keys carry their own prefix in the shared "preferences" file
        AdAgeGatingSettingsImpl(instance(),
                instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
                instance(),
                instance())
    }

    bind<NotificationIdCache>() with singleton {
        NotificationIdCacheImpl(
                instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
                instance())
    }

    bind<UserIdCache>() with singleton {
        // contentResolver comes from the receiving Application rather than the container, so this
        // module has to be built on an Application instance.
        UserIdCacheImpl(contentResolver,
                instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"))
    }

    bind<UserInfo>() with singleton {
        // Each bare instance() is resolved by the constructor parameter's type, so every such type
        // needs a binding somewhere in the container.
        UserInfoImpl(instance(), instance())
    }
}
