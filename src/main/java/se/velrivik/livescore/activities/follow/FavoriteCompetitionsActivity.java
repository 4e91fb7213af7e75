/*
 * Supplies the competition-specific parts of the generic favorites screen. These cover where
 * followed tournaments come from, how they are sorted, searched and saved, and which strings and
 * stored sort order apply. getObjects reads the followed tournaments from the tournament service.
 * For priority order it returns them as they are; otherwise it sorts a copy by name or by country
 * category. An ordered list is handed back to the service through saveFavoriteOrder, and the add
 * screen is AddCompetitionsActivity.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.misc.HardCodedTournaments;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class FavoriteCompetitionsActivity extends FavoriteFollowObjectsActivity<UniqueTournament> {

	@Override
	protected void openAddScreen() {
		startActivity(new Intent(this, AddCompetitionsActivity.class));
	}

	@Override
	protected Collection<ObjectAndCountHolder<UniqueTournament>> getObjects(FavoriteSortOrder sortOrder) {
        Collection<ObjectAndCountHolder<UniqueTournament>> result = getForzaApplication().getUniqueTournamentService().getFavoriteTournaments();
		// Priority order is the service's own order, so that collection is returned unchanged. The
		// other orders sort a copy, and any order other than A_Z or COUNTRY returns that copy
		// unsorted.
		if (sortOrder == FavoriteSortOrder.PRIO) {
			return result;
		} else {
            ArrayList<ObjectAndCountHolder<UniqueTournament>> objects = new ArrayList<ObjectAndCountHolder<UniqueTournament>>(result);
			if (sortOrder == FavoriteSortOrder.A_Z) {
				Collections.sort(objects, new Comparator<ObjectAndCountHolder<UniqueTournament>>() {

					@Override
					public int compare(ObjectAndCountHolder<UniqueTournament> lhs, ObjectAndCountHolder<UniqueTournament> rhs) {
						// Null names sort last, and two null names compare equal.
						if (lhs.getObject().getName() != null) {
							return rhs.getObject().getName() == null ? -1 : lhs.getObject().getName().compareTo(rhs.getObject().getName());
						} else if (rhs.getObject().getName() != null){
							return 1;
						} else {
							return 0;
						}
					}
					
				});
			} else if (sortOrder == FavoriteSortOrder.COUNTRY) {
				Collections.sort(objects, new Comparator<ObjectAndCountHolder<UniqueTournament>>() {

					@Override
					public int compare(ObjectAndCountHolder<UniqueTournament> lhs, ObjectAndCountHolder<UniqueTournament> rhs) {
						Category lhsC = lhs.getObject().getCategory();
						Category rhsC = rhs.getObject().getCategory();
						// A tournament whose category is missing compares equal to its neighbour,
						// and the stable Collections.sort keeps such pairs in their earlier order.
						if (lhsC != null && rhsC != null) {
							// Prioritized categories come first in their listed order, the rest by name
							List<Long> priorities = Arrays.asList(HardCodedTournaments.getTopCategoryIds());
							if (priorities.contains(lhsC.getId()) && priorities.contains(rhsC.getId())) {
								// For a priority list of 7 then 3, category 7 sorts before
								// category 3, and both sort before any unlisted category. Unlisted
								// categories then follow by category name.
								return Integer.valueOf(priorities.indexOf(lhsC.getId())).compareTo(priorities.indexOf(rhsC.getId()));
							} else if (priorities.contains(lhsC.getId())) {
								return -1;
							} else if (priorities.contains(rhsC.getId())) {
								return 1;
							}
							return lhsC.getName().compareTo(rhsC.getName());
						} else {
							return 0;
						}
					}
					
				});
			}
			return objects;
		}
	}

	@Override
	protected Collection<ObjectAndCountHolder<UniqueTournament>> searchObjects(String query) {
        return getForzaApplication().getSearchService().searchTournaments(query);
	}

	@Override
	protected void saveObjects(Collection<UniqueTournament> objects) {
        // The cast requires the caller to pass a List, which keeps the chosen order; any other
        // collection type throws ClassCastException.
        getForzaApplication().getUniqueTournamentService().saveFavoriteOrder((List<UniqueTournament>) objects);
	}

	@Override
	protected String getScreenTitle() {
		return getString(R.string.favoriteCompetitions);
	}

	@Override
	protected FavoriteSortOrder[] getSortOptions() {
		return FavoriteSortOrder.getTournamentOptions();
	}

	@Override
	protected FavoriteSortOrder getSavedSortOrder() {
		return SettingsHelper.getFavoriteCompetitionsSortOrder(getForzaApplication().getSettings());
	}

	@Override
	protected void saveSortOrder(FavoriteSortOrder sortOrder) {
		SettingsHelper.setFavoriteCompetitionsSortOrder(getForzaApplication(), sortOrder);
	}

	@Override
	protected int getDragHintResource() {
		return R.string.longPressToChangePrioCompetition;
	}

	@Override
	protected int getEmptySearchMessage() {
		return R.string.noCompetitionsFound;
	}

	@Override
	protected int getEmptyListMessage() {
		return R.string.noCompetitionsFollowed;
	}
}
