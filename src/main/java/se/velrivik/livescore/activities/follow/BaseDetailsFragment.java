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

	protected abstract void loadFixtures();

	protected abstract void loadInfo();

	protected abstract void loadTable();

	protected abstract void loadSquad();

	/** Marks the fixtures for a new fetch. */
	protected abstract void invalidateFixtures();

	public abstract void onFixturesLoaded();

	public abstract void onInfoLoaded();

	public abstract void onSquadLoaded();

	public abstract IdObject getIdObject();

	public abstract Collection getTables();

	public abstract Collection getFixtures();

	public abstract TeamInfo getTeamInfo();

	@Override
	public abstract Collection getSquad();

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
