package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * A team's or competition's details shown as a pane (the follow lists' landscape form): a title
 * with a follow toggle, an info panel (info_container) and the tab shown (fragment_container). The
 * tab fragments are its children and read their data from it as their FollowDetails.
 */
public abstract class BaseDetailsFragment extends Fragment implements FollowDetails {

	protected FragmentActivity activity;
	/** The pane's own fragments (info panel and tabs). */
	protected FragmentManager fragmentManager;
	/** The application, whose services load the pane's data. */
	protected ForzaApplication numberTask;
	/** Null until the follow state is read. */
	protected FollowDetails.FollowingStatus followingStatus;
	protected ImageButton followToggleButton;
	protected boolean fixturesStale;
	/** Set once the fixtures were fetched from the server. */
	protected boolean fixturesLoaded;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (FragmentActivity) context;
		numberTask = (ForzaApplication) activity.getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getChildFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.follow_details_main, container, false);
	}

	protected void setTitle(String title) {
		TextView titleView = getView() == null ? null : (TextView) getView().findViewById(R.id.window_title);
		if (titleView != null) {
			titleView.setText(title);
		} else {
			activity.setTitle(title);
		}
	}

	// The loading steps: each pane overrides those of its own tabs (the team pane the first group,
	// the competition pane the second); the others load nothing.
	protected void loadFixtures() {
	}

	protected void loadInfo() {
	}

	protected void loadTable() {
	}

	protected void loadSquad() {
	}

	/** Marks the fixtures for a new fetch. */
	protected void invalidateFixtures() {
	}

	public void onFixturesLoaded() {
	}

	public void onInfoLoaded() {
	}

	public void onSquadLoaded() {
	}

	protected void loadFixturesFromDb() {
	}

	protected void loadSeasonFromDb() {
	}

	protected void fetchRemoteFixtures() {
	}

	protected void fetchTables() {
	}

	protected void fetchTopScorers() {
	}

	/** The tabs' requests for data, a refresh or a reload; a pane that loads on its own ignores them. */
	public void notifyDataRequested() {
	}

	public void notifyRefreshRequested() {
	}

	public void notifyReloadRequested() {
	}

	public abstract IdObject getIdObject();

	public abstract Collection getTables();

	public abstract Collection getFixtures();

	/** The team's info (the team pane's info panel); null where the pane holds none. */
	public TeamInfo getTeamInfo() {
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<TournamentTable> getTable() {
		return getTables();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<MatchHolder> getMatches() {
		return getFixtures();
	}

	@Override
	public ForzaTheme getCurrentTheme() {
		return numberTask.getCurrentTheme();
	}

	@Override
	public Object getData() {
		return getIdObject();
	}
}
