/*
 * Registers the older SQL DAOs and the services built on them with Kodein, each as a singleton.
 * Every DAO is built from the container's DbHelper, so all of them share one helper. The
 * repositories and subscription service are not built here but read from the ForzaApplication
 * instance. PlayerService and CountryService are assembled from RemoteService and the DAOs or
 * repositories bound in this module.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.PlayerService
import se.velrivik.livescore.service.SubscriptionService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository
import se.velrivik.livescore.sql.CategoryDao
import se.velrivik.livescore.sql.CountryDao
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.EtagDao
import se.velrivik.livescore.sql.FollowTeamDao
import se.velrivik.livescore.sql.MatchDao
import se.velrivik.livescore.sql.NotificationDao
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.sql.TeamDao
import se.velrivik.livescore.sql.TournamentDao
import se.velrivik.livescore.sql.UniqueTournamentDao

fun Application.oldDaoEntitiesModule() = Kodein.Module("oldDaoEntitiesModule") {

    // Each singleton lambda runs once, on first request, and every later lookup returns that same
    // DAO instance.
    bind<EtagDao>() with singleton { EtagDao(dkodein.instance<DbHelper>()) }
    bind<FollowTeamDao>() with singleton { FollowTeamDao(dkodein.instance<DbHelper>()) }
    bind<MatchDao>() with singleton { MatchDao(dkodein.instance<DbHelper>()) }
    bind<SubscriptionDao>() with singleton { SubscriptionDao(dkodein.instance<DbHelper>()) }
    // CategoryDao is bound only below, which still works because this lambda runs only when
    // UniqueTournamentDao is first requested, after the whole module is registered.
    bind<UniqueTournamentDao>() with singleton { UniqueTournamentDao(dkodein.instance<DbHelper>(), dkodein.instance<CategoryDao>()) }
    bind<CategoryDao>() with singleton { CategoryDao(dkodein.instance<DbHelper>()) }
    bind<NotificationDao>() with singleton { NotificationDao(dkodein.instance<DbHelper>()) }
    bind<TeamDao>() with singleton { TeamDao(dkodein.instance<DbHelper>()) }
    bind<CountryDao>() with singleton { CountryDao(dkodein.instance<DbHelper>()) }
    bind<TournamentDao>() with singleton { TournamentDao(dkodein.instance<DbHelper>()) }
    // The older services on these DAOs, as the repositories the older screens ask for: the
    // application's one instance of each.
    bind<TeamRepository>() with singleton { (dkodein.instance<Application>() as ForzaApplication).teamService }
    // These lookups require the Application bound in the container to be a ForzaApplication; any
    // other type makes the cast throw ClassCastException on first request.
    bind<TournamentRepository>() with singleton { (dkodein.instance<Application>() as ForzaApplication).tournamentService }
    bind<UniqueTournamentRepository>() with singleton { (dkodein.instance<Application>() as ForzaApplication).uniqueTournamentService }
    bind<SubscriptionService>() with singleton { (dkodein.instance<Application>() as ForzaApplication).subscriptionService }
    // The older player pages' player service (FollowPlayerDetailsActivity asks for it).
    bind<PlayerService>() with singleton { PlayerService(dkodein.instance<RemoteService>(), dkodein.instance<TeamRepository>()) }
    // CountryService gets the same CountryDao, TeamDao and UniqueTournamentDao singletons bound
    // above, so it shares their instances with every other caller of this container.
    bind<CountryService>() with singleton {
        CountryService(dkodein.instance<RemoteService>(), dkodein.instance<CountryDao>(), dkodein.instance<TeamDao>(), dkodein.instance<UniqueTournamentDao>())
    }
}
