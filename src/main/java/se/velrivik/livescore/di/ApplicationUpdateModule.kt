/*
 * Registers with Kodein the post-update callbacks and the one DispatchApplicationUpdateTask that
 * receives them. Each callback is bound with provider, so every lookup builds a fresh object. The
 * dispatcher is a singleton, so the callbacks it holds are resolved only once, when it is first
 * requested. Settings, the work manager and coroutine pieces come from other bindings in the same
 * container.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.application.task.DispatchApplicationUpdateTask
import se.velrivik.livescore.application_update.DeleteForzaChallengeRemnantsApplicationUpdateCallback
import se.velrivik.livescore.application_update.MigrateOddsTabSettingsApplicationUpdateCallback
import se.velrivik.livescore.application_update.RemoveDeprecatedSettingsApplicationUpdateCallback
import se.velrivik.livescore.application_update.ResetForzaNotificationChannelsApplicationUpdateCallback
import se.velrivik.livescore.application_update.SetAdConsentRequiredForPrebidApplicationUpdateCallback
import se.velrivik.livescore.application_update.follow_world_cup.FollowWorldCupApplicationUpdateCallback
import se.velrivik.livescore.application_update.followed_tournaments_update.FollowedTournamentsUpdateApplicationUpdateCallback
import se.velrivik.livescore.team_widget.migration.TeamWidgetMigrationApplicationUpdateCallback

/**
 * The Application receiver is not used in the body, and the string names the module for Kodein.
 */
fun Application.applicationUpdateModule() = Kodein.Module("applicationUpdateModule") {

    // callbacks
    bind<FollowedTournamentsUpdateApplicationUpdateCallback>() with provider {
        // provider() injects a function that returns the work manager rather than the work manager
        // itself, so the lookup happens only when the callback invokes it.
        FollowedTournamentsUpdateApplicationUpdateCallback(
            workManagerProvider = provider()
        )
    }

    bind<ResetForzaNotificationChannelsApplicationUpdateCallback>() with provider {
      // Untagged instance() resolves by the constructor parameter's type alone.
      ResetForzaNotificationChannelsApplicationUpdateCallback(
              instance()
      )
    }

    bind<DeleteForzaChallengeRemnantsApplicationUpdateCallback>() with provider {
        DeleteForzaChallengeRemnantsApplicationUpdateCallback()
    }

    bind<RemoveDeprecatedSettingsApplicationUpdateCallback>() with provider {
        // The "preferences" tag must match a binding registered under that same tag, or resolution
        // fails at runtime.
        RemoveDeprecatedSettingsApplicationUpdateCallback(
            settings = instance(tag = "preferences")
        )
    }

    bind<MigrateOddsTabSettingsApplicationUpdateCallback>() with provider {
        MigrateOddsTabSettingsApplicationUpdateCallback(
            settings = instance(tag = "preferences")
        )
    }

    bind<FollowWorldCupApplicationUpdateCallback>() with provider {
        // This also takes a lazy work manager function, like the followed-tournaments callback.
        FollowWorldCupApplicationUpdateCallback(
            workManagerProvider = provider()
        )
    }

    bind<SetAdConsentRequiredForPrebidApplicationUpdateCallback>() with provider {
        SetAdConsentRequiredForPrebidApplicationUpdateCallback(
            dataSettings = instance()
        )
    }

    // update dispatcher

    bind<DispatchApplicationUpdateTask>() with singleton {
        // The four named dependencies come first, and the callbacks follow positionally in this
        // order. Explicit type arguments make each lookup use that concrete callback's binding.
        DispatchApplicationUpdateTask(
            dispatchers = instance(),
            scope = instance(),
            buildInfo = instance(),
            dataSettings = instance(),
            instance<FollowedTournamentsUpdateApplicationUpdateCallback>(),
            instance<DeleteForzaChallengeRemnantsApplicationUpdateCallback>(),
            instance<TeamWidgetMigrationApplicationUpdateCallback>(),
            instance<ResetForzaNotificationChannelsApplicationUpdateCallback>(),
            instance<MigrateOddsTabSettingsApplicationUpdateCallback>(),
            instance<FollowWorldCupApplicationUpdateCallback>(),
            instance<RemoveDeprecatedSettingsApplicationUpdateCallback>(),
            instance<SetAdConsentRequiredForPrebidApplicationUpdateCallback>()
        )
    }
}
