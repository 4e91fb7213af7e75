package se.velrivik.livescore.application.task.cache_purging

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

/**
 * The start-up purge of the caches bound as CachePurger: the media rows of the database at once,
 * the multiball storage caches once a connection is there to fill them again.
 */
fun Application.cachePurgingModule() = Kodein.Module("cachePurgingModule") {
    bind<CachePurgingTask>() with singleton {
        CachePurgingTask(
            listOf(
                CachePurgingExecutor(instance(tag = "media_cache_purger"), instance(), instance(), false),
                CachePurgingExecutor(instance(tag = "match_list_cache"), instance(), instance(), true),
                CachePurgingExecutor(instance(tag = "league_table_cache"), instance(), instance(), true),
                CachePurgingExecutor(instance(tag = "home_matches_cache"), instance(), instance(), true),
                CachePurgingExecutor(instance(tag = "lineup_cache"), instance(), instance(), true)
            ),
            instance()
        )
    }
}
