/*
 * Team version of the follow screen. Favorites come from the team service, search goes through the
 * search service, and the chosen sort order is stored in the settings, with only PRIO and TIME
 * offered.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;

import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.legacy.api.model.entities.Team;

public class FavoriteTeamsActivity extends FavoriteFollowObjectsActivity<Team> {

	@Override
	protected Collection<ObjectAndCountHolder<Team>> getObjects(FavoriteSortOrder sortOrder) {
		return getForzaApplication().getTeamService().getFavoriteTeams();
	}

	@Override
	protected void saveObjects(Collection<Team> objects) {
		// The cast holds because the base class builds this collection as an ArrayList before
		// calling.
		getForzaApplication().getTeamService().saveFollowedTeams((List<Team>) objects);
	}

	@Override
	protected void openAddScreen() {
		// The base class reloads in onResume, so teams added on this screen appear on return.
		startActivity(new Intent(this, AddTeamsActivity.class));
	}

	@Override
	protected String getScreenTitle() {
		return getString(R.string.favoriteTeams);
	}

	@Override
	protected FavoriteSortOrder[] getSortOptions() {
		return FavoriteSortOrder.getTeamOptions();
	}

	@Override
	protected Collection<ObjectAndCountHolder<Team>> searchObjects(String query) {
		return getForzaApplication().getSearchService().findTeamHolders(query);
	}

	@Override
	protected FavoriteSortOrder getSavedSortOrder() {
		// The base onCreate reads this once to set the spinner selection and the drag state.
		return SettingsHelper.getFavoriteTeamsSortOrder(getForzaApplication().getSettings());
	}

	@Override
	protected void saveSortOrder(FavoriteSortOrder sortOrder) {
		SettingsHelper.setFavoriteTeamsSortOrder(getForzaApplication(), sortOrder);
	}

	@Override
	protected int getDragHintResource() {
		return R.string.longPressToChangePrioTeam;
	}

	@Override
	protected int getEmptySearchMessage() {
		return R.string.noTeamsFound;
	}

	@Override
	protected int getEmptyListMessage() {
		return R.string.noTeamsFollowed;
	}

}
