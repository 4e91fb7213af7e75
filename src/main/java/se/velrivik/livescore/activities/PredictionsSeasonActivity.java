/*
 * Walks the user through a season prediction in three steps, kept as a static list of fragment
 * classes (table order, favourite team, share), and swaps the fragment for the current step index
 * into fragment_container. Intent extras supply the teams to order, the predicted winner and any
 * existing prediction, whose table and favourite team are taken over in onCreate. The Next button
 * advances one step, and on the last step it posts the table and favourite team in a background
 * task before finishing. Back goes one step back, and on the first step it saves the winner and
 * favourite team in the background and leaves. Public getters and setters expose the shared state:
 * table teams, winner, favourite team, next button and cache directory.
 */
package se.velrivik.livescore.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.predictions.PredictionsFavouriteTeamFragment;
import se.velrivik.livescore.activities.predictions.PredictionsShareFragment;
import se.velrivik.livescore.activities.predictions.PredictionsTableFragment;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.UserTournamentPrediction;
import se.velrivik.livescore.model.remote.Team;

/**
 * 
 * This activity holds the steps for a season prediction
 *
 */
public class PredictionsSeasonActivity extends LsFragmentActivity implements View.OnClickListener {

	/**
	 * Keys for the intent extras; onCreate casts each value to its type, and a missing extra
	 * leaves the field null.
	 */
	public static final String EXTRA_TEAMS_OBJECT = "teams_object";
	public static final String EXTRA_WINNER_OBJECT = "winner_object";
	public static final String EXTRA_USER_PREDICTION = "user_prediction";
	/**
	 * Replaced in onCreate by the intent extra, so it can become null; getInitialTeams guards
	 * against that.
	 */
	private Collection<Team> initialTeams = new ArrayList<Team>();
	private UserTournamentPrediction seasonPrediction;
	/**
	 * Index into steps; setContentFragment overwrites it, so the value always matches the fragment
	 * shown.
	 */
	private int currentStepIndex = 0;
	/**
	 * The list instance is kept for the whole activity; setTableTeams refills it in place, so a
	 * reference from getTableTeams sees later updates.
	 */
	private List<Team> tableTeams = new ArrayList<Team>();
	private Team winner;
	private Team favouriteTeam;
	private TextView nextButton;
	public View shareView;
	private File cache;
	private int circleWidth;
	private int borderWidth;
	public ViewGroup teamsList;
	public ViewGroup winnerContainer;
	/**
	 * Cleared by the first goToNextStep and never set back to true, even after stepping back to
	 * step 0.
	 */
	private boolean first = true;
	/**
	 * Stays 0 here; Back at or below this index leaves the activity instead of stepping back.
	 */
	private int firstStepIndex = 0;
	/**
	 * Null until onCreateOptionsMenu runs; goToPreviousStep calls it without a null check.
	 */
	private MenuItem shareButton;

	/**
	 * Steps of the prediction process
	 */
	private static final List<Class<? extends Fragment>> steps = new ArrayList<Class<? extends Fragment>>();

	static { //Only filling it once
		// The order here must match the title switch in setContentFragment: index 0 is the table,
		// 1 the favourite, 2 the share step.
		steps.add(PredictionsTableFragment.class);
		steps.add(PredictionsFavouriteTeamFragment.class);
		steps.add(PredictionsShareFragment.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so the popup sizing and
		// dimming happen before super.onCreate and the content view.
		if (Util.isTablet(this)) { //Shown as a popup with a dimmed background
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 1.0f;
			params.dimAmount = 0.5f;
			getWindow().setAttributes(params);
			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
			setContentView(R.layout.predictions_table_activity);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predictions_table_activity);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Show the arrow to go back
		setTitle(getString(R.string.predictions));
		// Unchecked cast of the serialized extra.
		initialTeams = (Collection<Team>)getIntent().getSerializableExtra(EXTRA_TEAMS_OBJECT);
		setWinner((Team)getIntent().getSerializableExtra(EXTRA_WINNER_OBJECT));
		setSeasonPrediction((UserTournamentPrediction)getIntent().getSerializableExtra(EXTRA_USER_PREDICTION));
		// commit only schedules the transaction, so the first fragment is created after onCreate
		// has finished copying the existing prediction below.
		setContentFragment(firstStepIndex); //Showing the first fragment
		if(seasonPrediction != null) { //Take over an existing prediction
			// An empty team list from the saved prediction is ignored, so tableTeams stays empty.
			if(seasonPrediction.getTeams() != null && seasonPrediction.getTeams().size() > 0) {
				setTableTeams(seasonPrediction.getTeams());
			}
			if(seasonPrediction.getFavouriteTeam() != null) {
				favouriteTeam = seasonPrediction.getFavouriteTeam();
			}
		}
		nextButton = (TextView)findViewById(R.id.button_next);
		nextButton.setOnClickListener(this);
		// getExternalCacheDir returns null when external storage is not available, so getCache can
		// return null.
		cache = getApplicationContext().getExternalCacheDir();
		circleWidth = getResources().getDimensionPixelSize(R.dimen.team_circle_width);
		borderWidth = getResources().getDimensionPixelSize(R.dimen.team_image_border_width);
	}

	public File getCache() {
		return cache;
	}

	public String getTournamentName() {
		if(seasonPrediction != null && seasonPrediction.getSeasonPrediction().getUniqueTournament() != null) {
			return seasonPrediction.getSeasonPrediction().getUniqueTournament().getName();
		} else {
			return "ERROR!";
		}
	}

	/**
	 * From index 1 the index becomes 2, which equals steps.size()-1, so the label switches to
	 * done; earlier steps keep next.
	 */
	private void goToNextStep() {
		currentStepIndex++;
		first = false;
		setContentFragment(currentStepIndex);
		if(currentStepIndex == steps.size()-1) {
			nextButton.setText(R.string.done);
		}
		//Activate the next button
		nextButton.setClickable(true);
		nextButton.setTextColor(getResources().getColor(R.color.secondary_text));
	}

	/**
	 * Hides the share item and restores the next label, both of which only the last step changes.
	 */
	private void goToPreviousStep() {
		currentStepIndex--;
		setContentFragment(currentStepIndex);
		shareButton.setVisible(false);
		nextButton.setText(R.string.next);
		nextButton.setClickable(true); //Activate the next button
		nextButton.setTextColor(getResources().getColor(R.color.secondary_text));
	}

	@Override
	public void onBackPressed() {
		if(currentStepIndex > firstStepIndex) { //We cannot go back beyond the first step
			goToPreviousStep();
		} else { //Save updated prediction before leaving
			// Fire-and-forget save: the activity finishes at once without waiting, and an
			// IOException is dropped.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... nothing) {
					try {
						if(seasonPrediction != null) {
							getForzaApplication().getPredictionsService().saveWinnerPrediction(seasonPrediction.getSeasonPrediction().getSeasonId(), winner, favouriteTeam);
						}
					} catch (IOException e) {
						//Nothing to do here
					}
					return null;
				}
			}.execute();
			super.onBackPressed();
		}
	}

	/**
	 * Creates the step's fragment through its no-argument constructor and wraps any failure in an
	 * unchecked exception; a step outside 0 to 2 throws from steps.get.
	 */
	public void setContentFragment(int step) {
		currentStepIndex = step;
		@SuppressWarnings("rawtypes")
		Class<? extends Fragment> fragmentClass = steps.get(step);
		Fragment newInstance;
		try {
			newInstance = fragmentClass.newInstance();
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
		switch(step) {
		case 0:
			getSupportActionBar().setTitle(R.string.predictTable);
			break;
		case 1:
			getSupportActionBar().setTitle(R.string.chooseFavourite);
			break;
		case 2:
			getSupportActionBar().setTitle(R.string.yourPredictions);
			break;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// replace removes the previous step's fragment, so only one step is attached at a time.
		fragmentTransaction.replace(R.id.fragment_container, newInstance);
		fragmentTransaction.commit();
	}

	public Team getWinner() {
		return winner;
	}

	/**
	 * Returns a fresh copy, so a caller's changes never reach initialTeams; it returns an empty
	 * list when no teams extra was given.
	 */
	public Collection<Team> getInitialTeams() {
		Collection<Team> ret = new ArrayList<Team>();
		if(initialTeams != null) {
			for(Team team: initialTeams) {
				ret.add(team);
			}
			return ret;
		} else {
			return ret;
		}
	}

	@Override
	public void onClick(View v) {
		// With three steps, a click at index 0 or 1 advances, and a click at index 2 submits.
		if(currentStepIndex+1  < steps.size()) { //Just go to the next step
			goToNextStep();
		} else { //Send prediction to server
			AmazonHelper.recordEvent(this, AmazonHelper.AmazonEvent.VOTE, AmazonHelper.AmazonAttribute.PREDICTION, AmazonHelper.AmazonValue.TABLE);
			final ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getString(R.string.savingPrediction));
			new AsyncTask<Void,Void,Boolean>(){
				@Override
				protected void onPreExecute() {
					progress.show();
				}
				@Override
				protected Boolean doInBackground(Void... nothing) {
					try {
						//Send the prediction
						return getForzaApplication().getPredictionsService().saveTablePrediction(new TournamentTablePrediction(getSeasonPrediction().getSeasonPrediction().getSeasonId(), tableTeams), favouriteTeam);
					} catch (IOException e) {
						ForzaLogger.logException(e);
						// A failed request yields false; onPostExecute only logs it and still
						// closes with RESULT_OK.
						return false;
					}
				}
				@Override
				protected void onPostExecute(Boolean result) {
					if(!result) {
						ForzaLogger.logError(PredictionsSeasonActivity.class.getSimpleName(), "Error saving and/or posting to server");
					}
					if(progress != null && progress.isShowing()) {
						progress.dismiss();
					}
					// The caller always gets RESULT_OK, whether or not the save succeeded.
					setResult(RESULT_OK);
					finish();
				}
			}.execute();
			//Remove the loading screen and finish the activity after 5 seconds in any case
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(progress != null && progress.isShowing()) {
						progress.dismiss();
					}
					setResult(RESULT_OK);
					finish();
				}
			}, 5000);
		}
	}

	/**
	 * Clears before copying, so passing the same list returned by getTableTeams would leave it
	 * empty.
	 */
	public void setTableTeams(Collection<Team> teams) {
		tableTeams.clear();
		tableTeams.addAll(teams);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public Collection<Team> getTableTeams() {
		return tableTeams;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.predictions_menu, menu);
		shareButton = menu.findItem(R.id.share);
		// The share item starts hidden; goToPreviousStep hides it again when leaving a later step.
		shareButton.setVisible(false);
		return true;
    }

	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
        	// The up arrow goes through onBackPressed, so it steps back just like Back and only
        	// leaves from the first step.
        	case android.R.id.home:
        		onBackPressed();
        		break;
        	default:
        		handled = super.onOptionsItemSelected(item);
        		break;
        }
        return handled;
    }
	
	public ActionProvider getProvider(MenuItem item) {
		return MenuItemCompat.getActionProvider(item);
	}

	/**
	 * True only until the user has advanced past the first step once.
	 */
	public boolean isFirst() {
		return first;
	}

	public TextView getNextButton() {
		return nextButton;
	}

	public Team getFavouriteTeam() {
		return favouriteTeam;
	}

	public void setFavouriteTeam(Team fav) {
		favouriteTeam = fav;
	}

	public void setWinner(Team winner) {
		this.winner = winner;
	}

	public UserTournamentPrediction getSeasonPrediction() {
		return seasonPrediction;
	}

	public void setSeasonPrediction(UserTournamentPrediction seasonPrediction) {
		this.seasonPrediction = seasonPrediction;
	}
}
