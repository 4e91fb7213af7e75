/*
 * Base class for the detail screens of a followed item, built on a view-pager activity. The
 * constructor registers poller callbacks whose initial remote fetch runs every fetch hook in a
 * fixed order, then loads the database and marks fixtures as fetched. Subclasses supply the
 * abstract hooks for fetching, database loading and changing follow state; the optional hooks do
 * nothing by default and the FollowDetails getters return null. onResume refreshes followingStatus
 * through getFollowingStatus, and the options menu uses it to draw a follow toggle that calls
 * pressFollowingButton; notifyChange lets background fetches refresh one tab's fragment on the UI
 * thread.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.FollowToggleProvider;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.activities.NotifiableFragment;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.model.remote.UniqueTournament;

public abstract class FollowDetailsActivity extends LsViewPagerActivity implements FollowDetails {

	public static final String INTENT_EXTRA_TAB = "extra_tab";

	protected ForzaApplication app;

	protected Context context;
	protected Picasso picasso;
	protected FollowToggleProvider followToggle;
	protected boolean isShowingMenu;
	protected FollowDetails.FollowingStatus followingStatus;
	/**
	 * Set to true only after the whole initial remote fetch, including dbFetch, has returned
	 * without throwing; hasDoneFetchFixtures() exposes it.
	 */
	protected boolean hasDoneFetchFixtures = false;
	protected boolean hasDoneFetchTransferNews = false;

	protected FollowDetailsActivity(String tagBase, int contentView) {
		super(tagBase, contentView);
		// The callbacks are registered inside the constructor, so they are already in place before
		// any lifecycle method of the base class runs.
		super.setPollerCallbacks(new LsViewPagerActivity.PollerCallbacks() {
			@Override
			public void initialRemoteFetch() throws IOException {
				// An IOException from any step ends the chain, so later fetches, dbFetch and the
				// fixtures flag are all skipped for that run.
				fetchInfo();
				fetchRemotePredictions();
				fetchMergedTable();
				fetchLeagueTable();
				fetchTransferNews();
				fetchFixtures();
				fetchTopScorers();
				fetchSquad();
				// Local data is loaded last, after every remote step has finished.
				dbFetch();

				hasDoneFetchFixtures = true;
			}

			@Override
			public void dbFetch() throws IOException {
				loadDb();
			}

			@Override
			public void recurringRemoteFetch() throws IOException {

			}
		});
	}

	@Override
	protected void onCreate(Bundle inBundle) {
		super.onCreate(inBundle);
		app = (ForzaApplication) getApplication();
		context = this;
		// Kept so that fragments can get the shared loader through getPicasso().
		picasso = getForzaApplication().getPicasso();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Follow state is read again each time the screen resumes, not only once at creation.
		getFollowingStatus();
	}

	protected abstract void fetchInfo() throws IOException;

	protected abstract void fetchLeagueTable();

	/**
	 * Optional hooks default to no-ops, so a subclass overrides only the sections its screen
	 * shows.
	 */
	protected void fetchRemotePredictions() throws IOException {

	}

	protected abstract void fetchFixtures() throws IOException;

	protected void fetchTopScorers() {

	}

	protected void fetchSquad() throws IOException {

	}

	protected void fetchTransferNews() throws IOException {
	}
	
	protected void fetchMergedTable() throws IOException {
	}
	
	protected abstract void loadDb();

	protected abstract void pressFollowingButton();
	protected abstract void longClickFollowButton(View view);

	protected abstract void setTeamFollowStatusAndUpdate(final Team team, boolean updateTabHeader);

	protected abstract void setCompetitionStatusAndUpdate(final UniqueTournament uniqueTournament, boolean updateTabHeader);

	protected abstract void setMatchFollowStatusAndUpdate(Match match, boolean updateTabHeader);

	protected abstract void getFollowingStatus();

	/**
	 * The FollowDetails getters default to null, so callers must handle null until a subclass
	 * overrides them.
	 */
	@Override
	public Collection<Team> getPredictionTable() {
		return null;
	}

	/**
	 * The tab's ordinal picks the fragment tag, so the enum order must match the pager's tab
	 * order. The lookup runs on the UI thread, so this can be called from fetch threads. If that
	 * tab's fragment has not been created yet, nothing happens.
	 */
	protected  void notifyChange(final Enum<?> tab){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				NotifiableFragment fragment = (NotifiableFragment) getSupportFragmentManager().findFragmentByTag(getFragmentTag(tab.ordinal()));
				if (fragment != null){
					fragment.notifyDataSetChanged();
				}
			}
		});
	}
	
	@Override
	public void setApprovalTab() {
	}
	
	@Override
	public void setPredictionTab() {
		
	}
	

	@Override
	public Collection<TopScorer> getTopScorers(boolean sortByGoals) {
		return null;
	}

	@Override
	public Collection<SquadPlayer> getSquad() {
		return null;
	}

	@Override
	public Collection<Season> getSeasonsForTeam() {
		return null;
	}

	@Override
	public Season getSeason() {
		return null;
	}

	@Override
	public TeamApproval getTeamApproval() {
		return null;
	}

	@Override
	public SeasonPrediction getSeasonPrediction() {
		return null;
	}

	@Override
	public boolean hasDoneFetchFixtures() {
		return hasDoneFetchFixtures;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public Picasso getPicasso() {
		return picasso;
	}

	/**
	 * Dispatches on the runtime type. Any other IdObject subtype is ignored without error.
	 */
	@Override
	public void setFollowStatusAndUpdate(IdObject idObject, boolean updateTabHeader) {
		if (idObject instanceof Team) {
			setTeamFollowStatusAndUpdate((Team) idObject, updateTabHeader);
		} else if (idObject instanceof UniqueTournament) {
			setCompetitionStatusAndUpdate((UniqueTournament) idObject, updateTabHeader);
		} else if (idObject instanceof Match) {
			setMatchFollowStatusAndUpdate((Match) idObject, updateTabHeader);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.follow_menu, menu);
		// The toggle is taken from the menu item's provider and cast, so follow_menu must give
		// follow_toggle a FollowToggleProvider.
		followToggle = (FollowToggleProvider) Util.getTextProvider(menu.findItem(R.id.follow_toggle));

		followToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pressFollowingButton();				
			}
		});
		
		// Any status other than NOT_FOLLOWED shows as followed, and that includes a null status
		// before getFollowingStatus has set one.
		if (followingStatus != FollowingStatus.NOT_FOLLOWED) {
			followToggle.setFollowed((TextView) followToggle.getView(), true);
		} else {
			followToggle.setFollowed((TextView) followToggle.getView(), false);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button navigates up and counts as handled. Every other item goes to the
		// superclass, which decides whether it was handled.
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home: {
			NavUtils.navigateUpFromSameTask(this);
			break;
		}
		
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		// Reload the db data in the background for request code 5
		if (requestCode == 5) {
			// loadDb runs on a background thread. resultCode is not checked, so every result for
			// this request code triggers a reload.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					loadDb();
					return null;
				}

			}.execute();
		}
	}

	/**
	 * Reloads by way of the poller's dbFetch, which calls loadDb, on a background thread. Any
	 * IOException is dropped without notice.
	 */
	public void reloadMatchList() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					if (getPollerCallbacks() != null) {
						getPollerCallbacks().dbFetch();
					}
				} catch (IOException e) {

				}
				return null;
			}
		}.execute();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// On a restart, the page view is logged with the DEFAULT referral and the current tab. On
		// a first start, the "intent_extra_referal" extra is used with the default tab, falling
		// back to DEFAULT when the extra is absent.
		if (isRestarting) {
			trackPageView(AmazonHelper.AmazonValue.DEFAULT.getName(), getCurrentTab());
		} else {
			String referalValue = getIntent().getStringExtra("intent_extra_referal");
			if (referalValue == null) {
				referalValue = AmazonHelper.AmazonValue.DEFAULT.getName();
			}

			trackPageView(referalValue, getDefaultTab());
		}
	}

}
