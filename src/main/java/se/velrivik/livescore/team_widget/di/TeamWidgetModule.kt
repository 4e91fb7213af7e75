/*
 * Registers the team widget's objects in a named Kodein module so a container can build them on
 * request. Most bindings are providers, which construct a new object on every retrieval. The UI
 * and actions creators are singletons, shared by all callers of one container. The Application
 * receiver serves as the context for the creators. The update worker is bound as a factory keyed
 * on WorkerFactoryParams: its app context and worker parameters come from each call, and its other
 * arguments are resolved from the container.
 */
package se.velrivik.livescore.team_widget.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.WorkerFactoryParams
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.team_widget.compose.action.TeamWidgetActionsCreator
import se.velrivik.livescore.team_widget.compose.action.TeamWidgetActionsCreatorImpl
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiCreator
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiCreatorImpl
import se.velrivik.livescore.team_widget.loader.BitmapLoader
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSourceImpl
import se.velrivik.livescore.team_widget.loader.TeamWidgetRepository
import se.velrivik.livescore.team_widget.loader.TeamWidgetRepositoryImpl
import se.velrivik.livescore.team_widget.migration.TeamWidgetMigrationApplicationUpdateCallback
import se.velrivik.livescore.team_widget.state.TeamWidgetStateCreator
import se.velrivik.livescore.team_widget.state.TeamWidgetStateCreatorImpl
import se.velrivik.livescore.team_widget.state.TeamWidgetStateSerializer
import se.velrivik.livescore.team_widget.work.TeamWidgetUpdateWorker
import se.velrivik.livescore.team_widget.work.TeamWidgetWorkScheduler

/**
 * Declared as an Application extension so the bindings can pass it as this@teamWidgetModule
 * wherever a context is needed.
 */
fun Application.teamWidgetModule() = Kodein.Module(name = "teamWidgetModule") {

    bind<TeamWidgetRepository>() with provider {
        TeamWidgetRepositoryImpl(
            timeProvider = instance(),
            multiballApiService = instance(),
        )
    }

    bind<TeamWidgetDataSource>() with provider {
        TeamWidgetDataSourceImpl(
            teamWidgetDao = instance()
        )
    }

    // Bound under its concrete type because no interface is named, so callers retrieve
    // BitmapLoader itself.
    bind() from provider {
        BitmapLoader(
            dispatchers = instance(),
            imageLoader = instance(),
        )
    }

    // Singleton, so the first retrieval creates it and later retrievals reuse it, unlike the
    // provider bindings around it.
    bind<TeamWidgetUiCreator>() with singleton {
        TeamWidgetUiCreatorImpl(this@teamWidgetModule, instance())
    }

    bind<TeamWidgetActionsCreator>() with singleton {
        TeamWidgetActionsCreatorImpl(
            context = this@teamWidgetModule,
            navigationIntentFactory = instance()
        )
    }

    bind<TeamWidgetStateCreator>() with provider {
        TeamWidgetStateCreatorImpl(
            this@teamWidgetModule,
            instance(),
            instance(),
        )
    }

    // WorkManager
    bind() from factory { params: WorkerFactoryParams ->
        TeamWidgetUpdateWorker(
            params.appContext,
            params.workerParameters,
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance<AnalyticsEngine>(),
            instance<BuildInfo>(),
        )
    }

    // provider() passes a function rather than an instance, so the dependency is resolved each
    // time the scheduler calls it, not once at construction.
    bind() from provider {
        TeamWidgetWorkScheduler(
            provider(),
        )
    }

    // Its state creator and data source come from the provider bindings above, so each serializer
    // gets its own fresh instances of both.
    bind() from provider {
        TeamWidgetStateSerializer(
            teamWidgetStateCreator = instance(),
            teamWidgetDataSource = instance(),
            analyticsEngine = instance(),
            buildInfo = instance()
        )
    }

    // Because the scheduler binding is a provider, each callback built here receives a new
    // TeamWidgetWorkScheduler.
    bind() from provider {
        TeamWidgetMigrationApplicationUpdateCallback(
            dispatchers = instance(),
            dataSettings = instance(),
            teamWidgetDataSource = instance(),
            teamWidgetStateCreator = instance(),
            teamWidgetWorkScheduler = instance()
        )
    }
}
