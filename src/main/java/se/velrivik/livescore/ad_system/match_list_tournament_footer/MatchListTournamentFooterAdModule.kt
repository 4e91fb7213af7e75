/*
 * Defines a Kodein module, as an extension on Application, that binds the footer-ad interactor and
 * its repository interface to their implementations.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor.MatchListTournamentFooterAdInteractor
import se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor.MatchListTournamentFooterAdInteractorImpl
import se.velrivik.livescore.ad_system.match_list_tournament_footer.repository.MatchListTournamentFooterRepository
import se.velrivik.livescore.ad_system.match_list_tournament_footer.repository.MatchListTournamentFooterRepositoryImpl

fun Application.matchListTournamentFooterAdModule() = Kodein.Module("matchListTournamentFooterAdModule") {
	// A provider binding builds a new interactor on each lookup, and each interactor owns its own
	// request relay, so emitRequest and observeResultUpdates must be called on the same instance;
	// the five instance() calls fill the constructor in its order.
	bind<MatchListTournamentFooterAdInteractor>() with provider {
		MatchListTournamentFooterAdInteractorImpl(
			instance(),
			instance(),
			instance(),
			instance(),
			instance()
		)
	}
	bind<MatchListTournamentFooterRepository>() with provider {
		MatchListTournamentFooterRepositoryImpl(instance())
	}
}
