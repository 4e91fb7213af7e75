package se.velrivik.livescore.activities.follow;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.adapters.CompetitionAdapter;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.service.UniqueTournamentService;

/**
 * The followed competitions in their priority order, those whose name holds the query (any case), each with whether
 * it is pinned; either form of the followed competitions list.
 */
final class CompetitionFilter extends FollowListFilter<CompetitionAdapter, Map<UniqueTournament, Boolean>> {

	CompetitionFilter(FollowListScreen<CompetitionAdapter> screen) {
		super(screen);
	}

	@Override
	Map<UniqueTournament, Boolean> select(ForzaApplication application, String text) {
		UniqueTournamentService service = application.getUniqueTournamentService();
		Collection<Long> pinned = service.getPinnedIds();
		Map<UniqueTournament, Boolean> competitions = new LinkedHashMap<UniqueTournament, Boolean>();
		for (UniqueTournament competition : service.getFollowedTournaments()) {
			if (competition.getName() != null && competition.getName().toLowerCase(Locale.ROOT).contains(text)) {
				competitions.put(competition, pinned.contains(competition.getId()));
			}
		}
		return competitions;
	}

	@Override
	void show(CompetitionAdapter adapter, Map<UniqueTournament, Boolean> competitions) {
		adapter.setCompetitions(competitions);
	}
}
