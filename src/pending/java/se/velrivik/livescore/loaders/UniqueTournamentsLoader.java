/*
 * Loads a collection of tournaments in the background through three variants: popular ones for a
 * country, top ones within a country with associated cups removed, and top ones within a set of
 * categories. Each variant implements doLoadInBackground; the shared loadInBackground turns an
 * IOException into a one-entry list whose name reports the connection error.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.activities.SetupActivity;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.Country;
import se.velrivik.livescore.model.remote.LeagueCupAssociation;
import se.velrivik.livescore.model.remote.UniqueTournament;

public abstract class UniqueTournamentsLoader extends LsLoader<Collection<UniqueTournament>> {

	public static class PopularLoader extends UniqueTournamentsLoader {

		private Country currentCountry;

		public PopularLoader(final Activity context, Country currentCountry) {
			super(context);
			this.currentCountry = currentCountry;
		}

		@Override
		public Collection<UniqueTournament> doLoadInBackground() throws IOException {
			// The false argument is passed through unchanged to the service.
			return getApplication().getUniqueTournamentService().getPopularUniqueTournaments(false, currentCountry);
		}
	}

	public static class WithinCountryLoader extends UniqueTournamentsLoader {

		private Country country;
		private SetupActivity activity;

		public WithinCountryLoader(final Activity context, Country country) {
			super(context);
			// The context must be a SetupActivity, or this cast throws ClassCastException.
			this.activity = (SetupActivity) context;
			this.country = country;
		}

		@Override
		public Collection<UniqueTournament> doLoadInBackground() throws IOException {

			Collection<UniqueTournament> tournaments = new ArrayList<UniqueTournament>();

			// With a null country, the empty list created above is returned.
			if (country != null) {
				tournaments = getApplication().getUniqueTournamentService().getTopTournamentsWithinCountry(country);

				// Remove "filial cups" from the list
				SetupActivity.leagueCupAssociations = getApplication().getJsonRemoteService().getLeagueCupAssociations();
				Collection<UniqueTournament> tournamentsToRemove = new ArrayList<UniqueTournament>();

				// Example: if league 5 has associated cup ids 7 and 9 and only 7 is in the list,
				// tournament 7 is queued and later removed, leaving 5 and 9's absence unchanged.
				for (UniqueTournament leagueToCheck : tournaments) {
					for (LeagueCupAssociation leagueCupAssociation : SetupActivity.leagueCupAssociations) {
						if (leagueToCheck.getId() == leagueCupAssociation.getUniqueTournamentId()) {
							for (Integer leagueId : leagueCupAssociation.getAssociatedCupIds()) {
								// Each Integer id is widened to long for the service lookup.
								long associatedLeagueId = leagueId.intValue();
								UniqueTournament ut = getApplication().getUniqueTournamentService().getUniqueTournamentById(associatedLeagueId);
								if (tournaments.contains(ut)) {
									tournamentsToRemove.add(ut);
								}
							}
						}
					}
				}

				// Removal runs after the loops because removing while iterating tournaments would
				// break that iteration.
				for (UniqueTournament uValue : tournamentsToRemove) {
					tournaments.remove(uValue);
				}

			}

			return tournaments;
		}
	}

	public static class WithinCategoriesLoader extends UniqueTournamentsLoader {

		private Collection<Category> categories;

		public WithinCategoriesLoader(final Activity context, Collection<Category> categories) {
			super(context);
			// Null is rejected at construction rather than during the background load.
			if (categories == null) {
				throw new NullPointerException();
			}
			this.categories = categories;
		}

		@Override
		public Collection<UniqueTournament> doLoadInBackground() throws IOException {
			return getApplication().getUniqueTournamentService().getTopTournamentsWithinCategories(categories);
		}
	}

	public UniqueTournamentsLoader(final Activity context) {
		super(context);
	}

	public abstract Collection<UniqueTournament> doLoadInBackground() throws IOException;

	@Override
	public Collection<UniqueTournament> loadInBackground() {
		Collection<UniqueTournament> results;
		try {
			results = doLoadInBackground();
		} catch (IOException e) {
			ForzaLogger.logException(e);

			// The caller receives one tournament with only its name set, so a list view can show
			// the error as a row.
			results = new ArrayList<UniqueTournament>();
			UniqueTournament ut = new UniqueTournament();
			ut.setName("Connection error!");
			results.add(ut);
		}
		return results;
	}
}
