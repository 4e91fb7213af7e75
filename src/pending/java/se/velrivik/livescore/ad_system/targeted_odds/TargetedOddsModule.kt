/*
 * Builds a Kodein module that wires the targeted-odds repository and the odds storage from
 * instances bound elsewhere in the container. With allowSilentOverride set to false, any rebinding
 * of these types has to be declared explicitly. The repository is created anew on each lookup,
 * while the storage is created once and then shared.
 */
package se.velrivik.livescore.ad_system.targeted_odds

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.targeted_odds.repository.MatchesOddsStorage
import se.velrivik.livescore.ad_system.targeted_odds.repository.TargetedOddsRepository
import se.velrivik.livescore.ad_system.targeted_odds.repository.TargetedOddsRepositoryImpl
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.remote_config.RemoteConfigService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy

fun Application.targetedOddsAdModule() = Kodein.Module(
    name = "targetedOddsAdModule",
    allowSilentOverride = false
) {
    bind<TargetedOddsRepository>() with provider {
        TargetedOddsRepositoryImpl(
            instance<SchedulersFactory>(),
            instance<HomeTeamDao>(),
            instance<FollowedTeamDao>()
        )
    }
    // bind() takes its type from the lambda's result, so this binding is registered under
    // MatchesOddsStorage itself.
    bind() from singleton {
        MatchesOddsStorage(
            instance<SchedulersFactory>(),
            instance<RemoteConfigService>(),
            instance<AppThemeServiceProxy>()
        )
    }
}
