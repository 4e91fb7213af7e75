/*
 * Kodein module, declared as an extension on StartupGuideActivity, that binds a singleton
 * StartupRepositoryImpl and a singleton StartupGuideViewModel built on that repository.
 * MultiballService and SchedulersFactory must be bound in the container that imports this module.
 */
package se.velrivik.livescore.startup_guide.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.startup_guide.data.repository.StartupRepository
import se.velrivik.livescore.startup_guide.data.repository.StartupRepositoryImpl
import se.velrivik.livescore.startup_guide.ui.StartupGuideActivity
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel

fun StartupGuideActivity.startupGuideModule() = Kodein.Module(name = "startupGuideModule") {
    bind<StartupRepository>() with singleton { StartupRepositoryImpl(instance<MultiballService>(), instance<SchedulersFactory>()) }
    // bind() from infers the bound type, StartupGuideViewModel, from the singleton's return type.
    bind() from singleton { StartupGuideViewModel(instance<SchedulersFactory>(), instance<StartupRepository>()) }
}
