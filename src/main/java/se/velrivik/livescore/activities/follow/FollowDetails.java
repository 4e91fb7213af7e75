package se.velrivik.livescore.activities.follow;

import java.util.Collection;

import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * Implemented by the host activity. Follow-detail fragments read tables, matches and theme from
 * it.
 */
public interface FollowDetails {
	enum FollowingStatus {
		NOT_FOLLOWED,
		FOLLOWED
	}

	Collection<TournamentTable> getTable();
	ForzaTheme getCurrentTheme();

	Collection<MatchHolder> getMatches();
}
