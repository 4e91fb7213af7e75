/*
 * Registers singleton bindings for theme storage, theme descriptions, a theme repository and app
 * info, each built lazily from dependencies Kodein resolves from bindings in other modules.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.model.memory.dao.AppInfoDao
import se.velrivik.livescore.model.memory.dao.AppInfoDaoImpl
import se.velrivik.livescore.model.memory.dao.ThemeRepository
import se.velrivik.livescore.model.memory.dao.ThemeRepositoryImpl
import se.velrivik.livescore.theme.ThemeDescriptionStorage
import se.velrivik.livescore.theme.ThemeStorage

fun Application.daoModule() = Kodein.Module("daoModule") {
    bind<ThemeStorage>() with singleton {
        ThemeStorage.create(instance())
    }

    bind<ThemeDescriptionStorage>() with singleton {
        ThemeDescriptionStorage.create(instance())
    }

    bind<ThemeRepository>() with singleton {
        // Each of the four arguments is resolved by its inferred type, so every type must be bound
        // somewhere or the first lookup fails.
        ThemeRepositoryImpl(instance(), instance(), instance(), instance())
    }

    bind<AppInfoDao>() with singleton {
        // The first argument matches only a binding tagged "preferences".
        AppInfoDaoImpl(instance("preferences"), instance())
    }
}
