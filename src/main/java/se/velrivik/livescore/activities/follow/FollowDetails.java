package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Implemented by the host activity. Follow-detail fragments read tables, matches and theme from
 * it.
 */
public interface FollowDetails {
	enum FollowingStatus {
		NOT_FOLLOWED,
		FOLLOWED,
		/** Followed, told apart by its notifications (the older team pane's follow button). */
		FOLLOWED_NO_NOTIFICATIONS,
		FOLLOWED_WITH_NOTIFICATIONS
	}

	Collection<TournamentTable> getTable();
	ForzaTheme getCurrentTheme();

	Collection<MatchHolder> getMatches();

	/** The host activity itself. */
	default Activity getActivity() {
		return (Activity) this;
	}

	/** The season prediction of a host's competition; null where the host holds none. */
	default SeasonPrediction getSeasonPrediction() {
		return null;
	}

	/** The fans' predicted table, in order; null where the host holds none. */
	default Collection<Team> getFansTableTeams() {
		return null;
	}

	/** The user's own predicted table; null where the host holds none. */
	default TournamentTablePrediction getMyPrediction() {
		return null;
	}

	/** The competition's real tables (the predictions are compared with the first). */
	default Collection<se.velrivik.livescore.model.remote.TournamentTable> getTournamentTables() {
		return null;
	}

	/** The colours the page is drawn in. */
	default ForzaTheme getColorScheme() {
		return getCurrentTheme();
	}

	/** Shows the time left until the season prediction closes in the given text. */
	default void showCountdown(TextView display) {
	}

	/** The team's squad; null where the host holds none (or none yet). */
	default Collection<se.velrivik.livescore.model.remote.SquadPlayer> getSquad() {
		return null;
	}

	/** The object the page is about (a team page's model.remote.Team); null where the host holds none. */
	default Object getData() {
		return null;
	}

	/** A competition's top scorers by goals (true) or by minutes per goal (false); null where the host holds none. */
	default Collection<se.velrivik.livescore.model.TopScorer> getTopScorers(boolean goals) {
		return null;
	}

	/** The current season of a host's competition; null where the host holds none. */
	default se.velrivik.livescore.model.remote.old_entities.Season getSeason() {
		return null;
	}

	/** The image loader the lists load photos with: the app's (ForzaApplication.getPicasso). */
	default com.squareup.picasso.Picasso getPicasso() {
		return com.squareup.picasso.Picasso.get();
	}
}
