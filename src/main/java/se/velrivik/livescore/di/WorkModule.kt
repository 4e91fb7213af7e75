/*
 * Builds a Kodein module that wires WorkManager into the container. It holds the WorkManager
 * singleton, factories that build two worker types from WorkerFactoryParams plus injected
 * dependencies, and a singleton Configuration whose DelegatingWorkerFactory creates workers
 * through this container.
 */
package se.velrivik.livescore.di

import android.app.Application
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.application.task.InitWorkManagerTask
import se.velrivik.livescore.application_update.follow_world_cup.FollowWorldCupWorker
import se.velrivik.livescore.application_update.followed_tournaments_update.FollowedTournamentsUpdateWorker
import se.velrivik.livescore.core.WorkerFactoryParams
import se.velrivik.livescore.team_widget.work.TeamWidgetUpdateWorker
import se.velrivik.livescore.work.KodeinWorkerFactory

fun Application.workModule() = Kodein.Module("workModule") {

    // Kodein creates the singleton on first request, using the Application as context.
    bind() from singleton { WorkManager.getInstance(this@workModule) }

    // Each request builds a new worker from the params' context and WorkerParameters, and the
    // container resolves the remaining arguments by type.
    bind() from factory { params: WorkerFactoryParams ->
        FollowedTournamentsUpdateWorker(
            params.appContext,
            params.workerParameters,
            instance(),
            instance(),
            instance(),
            instance())
    }

    bind() from factory { params: WorkerFactoryParams ->
        FollowWorldCupWorker(
            params.appContext,
            params.workerParameters,
            instance(),
            instance(),
            instance(),
            instance(),
            instance())
    }

    bind() from singleton {
        // DelegatingWorkerFactory tries the added factories in order and uses the first worker
        // that is not null, so the order of these calls matters.
        val delegateWorkerFactory = DelegatingWorkerFactory().apply {
            addFactory(KodeinWorkerFactory(this@workModule, FollowedTournamentsUpdateWorker::class.java))
            addFactory(KodeinWorkerFactory(this@workModule, FollowWorldCupWorker::class.java))
            addFactory(KodeinWorkerFactory(this@workModule, TeamWidgetUpdateWorker::class.java))
        }

        Configuration.Builder()
            .setWorkerFactory(delegateWorkerFactory)
            .build()
    }

    bind() from singleton {
        // provider() passes a way to fetch the value later rather than an instance built now.
        InitWorkManagerTask(provider(), instance())
    }
}
