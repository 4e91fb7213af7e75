/*
 * Declares a Kodein module that binds three notification data sources, each built from a DAO and
 * schedulers resolved from the enclosing container.
 */
package se.velrivik.livescore.multiball.persistence.core.database.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import se.velrivik.livescore.multiball.persistence.core.database.data_source.DefaultNotificationCategoriesDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.DefaultNotificationCategoriesDataSourceImpl
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationEntityDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationEntityDataSourceImpl
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSourceImpl

fun notificationSubscriptionsSubmodule() = Kodein.Module(name = "notificationSubscriptionsSubmodule") {
    // Built lazily on first retrieval; the same instance is then returned to every caller of this
    // container.
    bind<NotificationSubscriptionsDataSource>() with singleton {
        NotificationSubscriptionsDataSourceImpl(
            dao = instance(),
            schedulers = instance()
        )
    }
    // dao = instance() takes its type from this constructor's parameter, so each data source here
    // can resolve a different DAO binding.
    bind<NotificationEntityDataSource>() with singleton {
        NotificationEntityDataSourceImpl(
            dao = instance(),
            schedulers = instance()
        )
    }
    // If no binding matches a requested type, Kodein throws when this data source is first
    // retrieved, not when the module is declared.
    bind<DefaultNotificationCategoriesDataSource>() with singleton {
        DefaultNotificationCategoriesDataSourceImpl(
            dao = instance(),
            schedulers = instance()
        )
    }
}
