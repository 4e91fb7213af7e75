/*
 * Shows the fixtures of one tournament or one team. Which one is chosen by the serializable intent
 * extra that is set, and loading checks tournament first. onCreate reads the extras, attaches or
 * reuses a FollowFixturesFragment, records a view-loaded event and sets the title, subtitle and
 * toolbar theme. Each onResume queues a read of the match service's stored holders, which is
 * delivered after 2000 ms. It then queues a network fetch whose completion reads the store again
 * and pushes that result at once. The loaded flag lets only the first completed fetch of a fresh
 * activity ask the fragment to scroll.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class FollowFixturesActivity extends LsFragmentActivity implements FollowDetails{

	private ForzaApplication application;

	private UniqueTournament tournament;
	private Team team;

	/**
	 * Holds the last result of refreshFixtures; a delayed delivery reads this field when it fires,
	 * so a newer result stored before the delay ends is the one shown.
	 */
	private Collection<MatchHolder> matches;
	private Collection<TournamentTable> tables;
	private ForzaTheme theme;
	/**
	 * Set after the first fetch completes, or at creation when restoring state, so later refreshes
	 * do not auto-scroll.
	 */
	private boolean loaded = false;

	private FollowFixturesFragment fragment;

    public FollowFixturesActivity(){
        super(R.layout.follow_sub_activity);
        // Created at construction so the field is non-null before onCreate; onCreate replaces it
        // with the restored instance when the activity is recreated.
        fragment = new FollowFixturesFragment();
    }



	private void fetchFixtures() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				// An IOException is dropped, and onPostExecute still refreshes from whatever the
				// service already holds.
				try {
					if(tournament != null) {
						application.getMatchService().fetchMatchesByUniqueTournament(tournament);
					} else if (team != null) {
						application.getMatchService().fetchMatchesForTeam(team);
					}
				}catch (IOException e){

				}
				return null;
			}


			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Reads !loaded before setting it, so the first completion passes true and every
				// later one passes false.
				refreshFixtures(!loaded, 0);
				loaded = true;
			}
		}.execute();
	}


    @Override
    public void finish() {
        super.finish();
        // No enter animation; the closing activity slides out to the right, also when leaving
        // through the home button.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



		// A restored activity counts as loaded, so its first fetch keeps the list position instead
		// of auto-scrolling.
		if(savedInstanceState != null) {
			loaded = true;
		}
		ViewGroup fragmentContainer = (ViewGroup) findViewById(R.id.fragment_container);
        Intent intent = getIntent();
        tournament = (UniqueTournament) intent.getSerializableExtra("intent_extra_competition");
        team = (Team) intent.getSerializableExtra("intent_extra_team");
        String referral = intent.getStringExtra("intent_extra_referral");

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();


		Bundle listfragmentBundle = new Bundle();
		// Team wins here when both extras are set, while fetching, refreshing and tracking check
		// tournament first.
		listfragmentBundle.putString("MAIN_TYPE", team != null ? "TEAM" : "TOURNAMENT");
		fragment.setArguments(listfragmentBundle);


		// After recreation the fragment manager already holds the old fragment, so that one is
		// reused; the arguments set above then stay on the unused new instance.
		if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(fragmentContainer.getId()) instanceof FollowFixturesFragment) {
			fragment = (FollowFixturesFragment) getSupportFragmentManager().findFragmentById(fragmentContainer.getId());
		} else {
			fragmentTransaction.add(fragmentContainer.getId(), fragment);
		}


		// Committed in both branches; in the restore branch the transaction is empty.
		fragmentTransaction.commit();

		// Must be set before onResume, since both AsyncTasks dereference it in the background.
		application = getForzaApplication();


        if(intent != null) {

            tables = (Collection<TournamentTable>) intent.getSerializableExtra("intent_extra_table");
            if (tournament != null) {
				// An absent referral falls back to the default tracking value; nothing is recorded
				// when neither extra is set.
				application.getAmazonService().recordViewLoaded(TrackedView.TOURNAMENT_PAGE_FIXTURES.getValue(), referral == null ? Value.DEFAULT.getValue() : referral);
            } else if (team != null) {
				application.getAmazonService().recordViewLoaded(TrackedView.TEAM_PAGE_FIXTURES.getValue(), referral == null ? Value.DEFAULT.getValue() : referral);
            }

			theme = (ForzaTheme) intent.getSerializableExtra("intent_extra_theme");
			String subtitle = "";

			if (team != null) {
				subtitle = team.getNameWithDescription(this);
			} else if (tournament != null) {
				subtitle = tournament.getName();
			}

			setTitle(R.string.fixtures);
			setSubtitle(subtitle);

			setToolbarColors(theme);
			onThemeLoaded(theme);
        }


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
        // Queues a read of stored holders, delivered after 2000 ms without scrolling, and then the
        // fetch. Because the delayed runnable reads the matches field when it fires, a fetch that
        // finishes within those 2000 ms is not overwritten by the older read.
        refreshFixtures(false, 2000);
        fetchFixtures();


	}
	
	@Override
	protected boolean shouldTrackPageView() {
		// The base class's page-view tracking is off; onCreate records its own view-loaded event.
		return false;
	}



    /**
     * Loads matches from the match service off the main thread and removes postponed or cancelled
     * ones from a copy of that collection. A null holder, or one with a null match, is kept. A delay of zero
     * or less delivers the data at once.
     */
    protected void refreshFixtures(final boolean shouldScroll, final int delayMillis) {
    	new AsyncTask<Void, Void, Collection<MatchHolder>>() {
			@Override
			protected Collection<MatchHolder> doInBackground(Void... params) {
                Collection<MatchHolder> result = null;

                if (tournament != null) {
                    result = application.getMatchService().getMatchHoldersForTournament(tournament);
                } else if (team != null) {
                    result = application.getMatchService().getMatchHoldersForTeam(team);
                }


                if(result != null) {
                    // Copies the collection before removing, so the service's own collection is
                    // left untouched; for example, 10 holders with 1 postponed and 2 cancelled
                    // leave 7.
                    result = new ArrayList<MatchHolder>(result);
                    Collection<MatchHolder> toRemove = new ArrayList<MatchHolder>();
                    for(MatchHolder matchWrapper : result) {
                        if(matchWrapper == null || matchWrapper.getMatch() == null){
                            continue;
                        }
                        Match match = matchWrapper.getMatch();
                        if(match.isPostponed() || match.isCancelled()) {
                            toRemove.add(matchWrapper);
                        }
                    }
                    result.removeAll(toRemove);
                }

                // Null when neither tournament nor team is set or the service returns null; the
                // fragment's setData ignores a null collection.
                return result;
			}

			@Override
			protected void onPostExecute(Collection<MatchHolder> result) {
				super.onPostExecute(result);
                matches = result;

                if(delayMillis > 0) {
                    // The Handler is created in onPostExecute on the main thread, so the delayed
                    // setData also runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.setData(matches, tables, shouldScroll);
                        }
                    }, delayMillis);
                } else {
                    fragment.setData(matches, tables, shouldScroll);
                }
			}
		}.execute();
	}



	@Override
	public ForzaTheme getCurrentTheme() {
		// When the fragment reads details through this activity, the null return makes its
		// getAdapter skip setting a theme.
		return null;
	}

	@Override
	protected boolean usesCurrentTheme() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything; the home button is handled in
		// onOptionsItemSelected.
		return true;
	}

	@Override
	public Collection<MatchHolder> getMatches() {
		// When read through this activity, null makes the fragment's no-argument setData do
		// nothing; data arrives only through refreshFixtures.
		return null;
	}



	@Override
	public Collection<TournamentTable> getTable() {
		return null;
	}
}
