/*
 * Runs a six-step first-run setup wizard in which the user picks national, international and
 * popular leagues, local and popular teams, and notification types, one fragment per step. A
 * serializable State object holds the current step index, the selections and the candidate lists
 * passed in through the launching Intent, so a recreated activity resumes where it left off. Next
 * and back calls update a row of six numbered step markers and then swap the content fragment. The
 * step fragments read and change State through this activity's public getters and listener
 * callbacks. After the last step a background task stores the chosen competitions and teams, sets
 * a completion flag in preferences, subscribes the chosen teams to notifications and opens
 * MainActivity.
 */
package se.velrivik.livescore.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.actionbar.SelectAllToggleProvider;
import se.velrivik.livescore.activities.settings.SelectAllHeaderButton;
import se.velrivik.livescore.activities.setup.InternationalLeaguesFragment;
import se.velrivik.livescore.activities.setup.LocalTeamsFragment;
import se.velrivik.livescore.activities.setup.NationalLeaguesFragment;
import se.velrivik.livescore.activities.setup.NotificationFragment;
import se.velrivik.livescore.activities.setup.PopularLeaguesFragment;
import se.velrivik.livescore.activities.setup.PopularTeamsFragment;
import se.velrivik.livescore.activities.setup.SetupTournamentListFragment;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.common.SelectAllHeaderListFragment;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.Country;
import se.velrivik.livescore.model.remote.LeagueCupAssociation;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.service.TeamService;
import se.velrivik.livescore.service.UniqueTournamentService;

public class SetupActivity extends LsFragmentActivity implements
		View.OnClickListener,
		SetupTournamentListFragment.OnTournamentCheckedListener,
		NationalLeaguesFragment.OnTopNationalTournamentChangedListener,
		NotificationFragment.OnNotificationTypeChangeListener,
		SelectAllHeaderButton {
	/**
	 * Preference key set to true once the guide has been stored, in persistSettingsGuideComplete.
	 */
	public static final String SETTINGS_GUIDE_COMPLETED="setupGuideCompleted";
	
	
	

	/**
	 * These static fields are shared by every instance and outlive the activity; defaultCountry is
	 * only set when State is built fresh from the Intent, not when it is restored.
	 */
	public static String topTournament;
	public static Country defaultCountry;
	public static Country currentCountry;
	/**
	 * Read by onTournamentChecked; while it is null, checking a league links no cups.
	 */
	public static Collection<LeagueCupAssociation> leagueCupAssociations;

	/**
	 * Called on the main thread by getSmallFlag and getBigFlag with the decoded flag, or with a
	 * fallback icon if the asset could not be read.
	 */
	public interface FlagLoadedCallback {
		void onFlagLoaded(Bitmap flag);
	}
	
	
	private Animation moveLeftAnimation;
	private Animation moveRightAnimation;
	/**
	 * Set to true by onClickNext and exposed through getLastButtonPressedWasNext; nothing in this
	 * class sets it back to false.
	 */
	private boolean lastButtonWasNext;
	private int screenWidth;
	private Runnable lastRunnable;
	/**
	 * Running horizontal offset of the step indicator, changed by about one sixth of the screen
	 * width per step. For example, at a width of 720 px a step is 720/5.98 ≈ 120.4 px.
	 */
	private float currentStepIndicatorOffset=0f;
	private boolean overFlowIsShowing;

	/**
	 * The step fragment now shown; the select-all menu action forwards its clicks to it.
	 */
	private SelectAllHeaderListFragment<?,?> currentFragment;
	private static final String KEY_STATE = "STATE";
	/**
	 * Step classes in display order; a list index is the step number kept in State.currentStep,
	 * and the list size of six sets where the wizard ends.
	 */
	private static final List<Class<? extends Fragment>> steps = new ArrayList<Class<? extends Fragment>>();
	static {
		steps.add(NationalLeaguesFragment.class);
		steps.add(InternationalLeaguesFragment.class);
		steps.add(PopularLeaguesFragment.class);
		steps.add(LocalTeamsFragment.class);
		steps.add(PopularTeamsFragment.class);
		steps.add(NotificationFragment.class);
	}

	
	public static final String INTENT_EXTRA_COUNTRY = "country";
	public static final String INTENT_EXTRA_NATIONAL_LEAGUES = "national_leagues";
	public static final String INTENT_EXTRA_INTERNATIONAL_LEAGUES = "international_leagues";
	public static final String INTENT_EXTRA_POPULAR_LEAGUES = "popular_leagues";
	public static final String INTENT_EXTRA_LOCAL_TEAMS = "local_teams";
	public static final String INTENT_EXTRA_POPULAR_TEAMS = "popular_teams";

	/**
	 * The row of six numbered step markers, step_number_one through step_number_six.
	 */
	private volatile View stepIndicator;

	private long startTime;
	private volatile State state;
	/**
	 * Result slot written by both flag loaders from their background threads.
	 */
	volatile Bitmap flag = null;
	
	/**
	 * These three sets live on the activity rather than in State, so unlike State they are not
	 * saved in the instance bundle.
	 */
	private Set<UniqueTournament> selectedNationalTournaments=new HashSet<UniqueTournament>();
	private Set<UniqueTournament> selectedInternationalTournaments= new HashSet<UniqueTournament>();
	private Set<UniqueTournament> selectedPopularTournaments=new HashSet<UniqueTournament>();
	private Set<Team> selectedLocalTeams=new HashSet<Team>();
	private Set<Team> selectedPopularTeams=new HashSet<Team>();
	/**
	 * Notification types subscribed when the guide completes, filled in onCreate.
	 */
	private Set<NotificationType> defaultNotifications;
	/**
	 * Pixel size of the marker circles, taken from a dimension resource.
	 */
	private int circleSize;

	private volatile SelectAllToggleProvider selectAllButton;
	/**
	 * Guard that makes completeGuide start its persisting task at most once per activity instance.
	 */
	private boolean guideCompleted=false;

	private volatile View buttonNext;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The order matters: State has to be loaded before setContentFragment reads its current
		// step, and the layout has to be inflated before any findViewById call.
		super.onCreate(savedInstanceState);
		if (Util.isPhone(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		loadState(savedInstanceState);
		setContentView(R.layout.setup);
		buttonNext = findViewById(R.id.button_next);
		buttonNext.setOnClickListener(this);
		circleSize=(int)getResources().getDimension(R.dimen.squad_shirt_size);		
		// Marks step one's number with the main text colour even when a restored state resumes at
		// a later step.
		stepIndicator=findViewById(R.id.step_indicator);
		((TextView)stepIndicator.findViewById(R.id.step_number_one)).setTextColor(getResources().getColor(R.color.main_text));
		defaultNotifications=new HashSet<NotificationType>();
		defaultNotifications.add(NotificationType.REMINDER);
		defaultNotifications.add(NotificationType.GOAL);		
		defaultNotifications.add(NotificationType.LINE_UP);
		defaultNotifications.add(NotificationType.HIGHLIGHTS);
		defaultNotifications.add(NotificationType.FULL_TIME_RESULT);
		
		// Display.getWidth gives the width in pixels, and the per-step offset is derived from it.
		Display display=getWindowManager().getDefaultDisplay();
		screenWidth=display.getWidth();		
		setUpAnimations();
		// Shows the fragment for the saved step (0 on a fresh start), which also sets the title
		// and the marker backgrounds.
		setContentFragment(state.getCurrentStep());
		startTime = System.currentTimeMillis();	
		SettingsHelper.setHasAutoSetWorldCup(getForzaApplication().getSettings(), true);
	}

	/**
	 * Rebuilds both 100 ms translations from the current offset. setFillAfter keeps the indicator
	 * at the end position once an animation finishes.
	 */
	private void setUpAnimations() {
		moveLeftAnimation=new TranslateAnimation(currentStepIndicatorOffset, (float)(currentStepIndicatorOffset-(screenWidth/5.98)), 0, 0);
		moveLeftAnimation.setDuration(100);
		moveLeftAnimation.setFillAfter(true);

		moveRightAnimation=new TranslateAnimation(currentStepIndicatorOffset, (float)(currentStepIndicatorOffset+(screenWidth/5.98)), 0, 0);
		moveRightAnimation.setDuration(100);
		moveRightAnimation.setFillAfter(true);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}
	@Override
	public void onAttachedToWindow() {
		getWindow().setFormat( PixelFormat.RGBA_8888 );
		super.onAttachedToWindow();
	}

	/**
	 * Records the direction before moving, so fragments created for the next step can query it
	 * through getLastButtonPressedWasNext.
	 */
	private void onClickNext() {
		lastButtonWasNext=true;
		goToNextStep(false);
	}

	/**
	 * Clears a marker's background so that it shows as a step not yet reached.
	 */
	private void removeStepBackground(int resourceId) {
		stepIndicator.findViewById(resourceId).setBackgroundDrawable(null);
		
	}

	/**
	 * Requests a circle in the secondary interactive colour from Circles and sets it as the marker
	 * background when the callback delivers it.
	 */
	private void setStepBackgroundDone(final int resourceId) {
    	Circles.INSTANCE.getCircle(SetupActivity.this,stepIndicator,getResources().getColor(R.color.interactive_secondary), circleSize, circleSize, new Circles.CircleCallback() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void circleResourceLoaded(BitmapDrawable circle) {
				stepIndicator.findViewById(resourceId).setBackgroundDrawable(circle);			
				
			}
		});
	}

	/**
	 * Posts the highlight 80 ms later on the indicator's message queue. Each call replaces the
	 * lastRunnable reference but does not remove an earlier posted runnable, so that one still
	 * runs.
	 */
	private void setStepBackgroundCurrent(final int resourceId) {
		lastRunnable=new Runnable() {
			
			@Override
			public void run() {
				Circles.INSTANCE.getCircle(SetupActivity.this,stepIndicator,getResources().getColor(R.color.main_item_selected), circleSize, circleSize, new Circles.CircleCallback() {
					@SuppressWarnings("deprecation")
					@Override
					public void circleResourceLoaded(BitmapDrawable circle) {
						stepIndicator.findViewById(resourceId).setBackgroundDrawable(circle);									
						
					}
				});
				
			}
		};
		stepIndicator.postDelayed(lastRunnable, 80);
		
	}

	/**
	 * With invalidateScreen true it only redraws the current step's fragment. Otherwise it
	 * advances the offset, marks the finished marker as done and highlights the next one, then
	 * shows step currentStep+1. If there is no next step it ends the guide: from step 5, 5+1 = 6
	 * is not below 6, so the button is disabled and completeGuide runs.
	 */
	public void goToNextStep(boolean invalidateScreen) {

		if (!invalidateScreen)
		{
			setUpAnimations();
			currentStepIndicatorOffset+=(screenWidth/5.98);

			// nextStep can be at most 6 here; no branch handles 6, so leaving the last step
			// changes no marker.
			int nextStep=state.currentStep+1;

			if (nextStep==0)
			{
				setStepBackgroundCurrent(R.id.step_number_one);
				((TextView)stepIndicator.findViewById(R.id.step_number_one)).setTextColor(getResources().getColor(R.color.main_text));
			} 
			else if (nextStep==1)

			{
				setStepBackgroundDone(R.id.step_number_one);
				setStepBackgroundCurrent(R.id.step_number_two);
				((TextView)stepIndicator.findViewById(R.id.step_number_two)).setTextColor(getResources().getColor(R.color.main_text));
			} else if (nextStep==2)
			{
				setStepBackgroundDone(R.id.step_number_two);
				setStepBackgroundCurrent(R.id.step_number_three);
				((TextView)stepIndicator.findViewById(R.id.step_number_three)).setTextColor(getResources().getColor(R.color.main_text));
			} else if (nextStep==3)
			{				
				setStepBackgroundDone(R.id.step_number_three);
				setStepBackgroundCurrent(R.id.step_number_four);
				((TextView)stepIndicator.findViewById(R.id.step_number_four)).setTextColor(getResources().getColor(R.color.main_text));
			} else if (nextStep==4)
			{
				setStepBackgroundDone(R.id.step_number_four);
				setStepBackgroundCurrent(R.id.step_number_five);
				((TextView)stepIndicator.findViewById(R.id.step_number_five)).setTextColor(getResources().getColor(R.color.main_text));
			} else if (nextStep==5)
			{
				setStepBackgroundDone(R.id.step_number_five);
				setStepBackgroundCurrent(R.id.step_number_six);
				((TextView)stepIndicator.findViewById(R.id.step_number_six)).setTextColor(getResources().getColor(R.color.main_text));				
			}
		}

			// In the forward case this test runs after the marker updates, so the markers change
			// before the fragment is replaced.
			if (invalidateScreen) {
				setContentFragment(state.getCurrentStep());
			}

			else if (state.getCurrentStep() + 1 < steps.size()) {
				setContentFragment(state.getCurrentStep() + 1);
			} 
			else {
				// Stops repeated taps from starting more completions while the task is running.
				buttonNext.setClickable(false);
				completeGuide();
			}
	}
	
	/**
	 * Moves back one step: the previous marker is highlighted again and the current one cleared.
	 * At step 0 neither the markers nor the fragment change, because the switch has no case for 0
	 * and the index test fails.
	 */
	public void goToPreviousStep(boolean invalidateScreen) {
		if (!invalidateScreen){
			switch (state.currentStep) {
			case 1:
				setStepBackgroundCurrent(R.id.step_number_one);
				removeStepBackground(R.id.step_number_two);
				break;
			case 2:
				setStepBackgroundCurrent(R.id.step_number_two);
				removeStepBackground(R.id.step_number_three);
				break;
			case 3:
				setStepBackgroundCurrent(R.id.step_number_three);
				removeStepBackground(R.id.step_number_four);
				break;
			case 4:
				setStepBackgroundCurrent(R.id.step_number_four);
				removeStepBackground(R.id.step_number_five);
				break;
			case 5:
				setStepBackgroundCurrent(R.id.step_number_five);
				removeStepBackground(R.id.step_number_six);
				break;				
			default:
				break;
			}

			setUpAnimations();
			currentStepIndicatorOffset-=(screenWidth/5.98);
		}
		if (invalidateScreen) {
			setContentFragment(state.getCurrentStep());
		}

		else if (state.getCurrentStep()>0) {
			setContentFragment(state.getCurrentStep() - 1);
		}	
	}
	
	/**
	 * Runs everything on an AsyncTask. Competitions are stored first, then teams, then the
	 * completion flag, and finally notifications are subscribed for State's subscribed teams using
	 * defaultNotifications. onPostExecute only navigates when doInBackground returns true, which
	 * it always does unless it throws.
	 */
	private void completeGuide() {
		if (!guideCompleted)
		{
			guideCompleted=true;
			new AsyncTask<Void, Void, Boolean>() {
				private ForzaApplication app;
				// Collects local and popular team selections; it is a list, so a team chosen in
				// both steps is added twice.
				private Collection<Team> followedTeams=new ArrayList<Team>();
				@Override
				protected Boolean doInBackground(Void... params) {
					// This runs on the worker thread, not the main thread.
					setNavigationEnabled(false);
					app = (ForzaApplication) getApplication();
					persistFollowedCompetitions(app);		
					persistSelectedTeams(app);
					persistSettingsGuideComplete(app);
					
					((ForzaApplication) getApplication()).getSubscriptionService().subscribe(defaultNotifications, getSubscribedTeams());
					AmazonHelper.recordEvent(SetupActivity.this,AmazonHelper.AmazonEvent.STARTUP_GUIDE_FINISHED,AmazonHelper.AmazonAttribute.NOTIFICATIONS,getSubscribedTeams().size());
					return true;
				}

				private void persistSettingsGuideComplete(ForzaApplication app) {
					SharedPreferences.Editor editor=app.getSettings().edit();
					editor.putBoolean(SETTINGS_GUIDE_COMPLETED, true);
					// commit writes synchronously, which is acceptable here because this code is
					// off the main thread.
					editor.commit();
					
				}

				private void persistFollowedCompetitions(final ForzaApplication app) {
					UniqueTournamentService uts = app.getUniqueTournamentService();
					Set<UniqueTournament> tournamentsToSelect=new HashSet<UniqueTournament>();
					// Copies State's selections into a new set so the service gets its own
					// collection rather than State's live set.
					tournamentsToSelect.addAll(state.getSelectedTournaments());
					AmazonHelper.recordEvent(SetupActivity.this,AmazonHelper.AmazonEvent.STARTUP_GUIDE_FINISHED,AmazonHelper.AmazonAttribute.COMPETITIONS,tournamentsToSelect.size());
					uts.addSetupSelection(tournamentsToSelect);
				}

				private void persistSelectedTeams(final ForzaApplication app) {
					TeamService teamService = app.getTeamService();
					followedTeams.addAll(state.getSelectedLocalTeams());
					followedTeams.addAll(state.getSelectedPopularTeams());
					// Records the finish event together with the number of teams followed.
					AmazonHelper.recordEvent(SetupActivity.this,AmazonHelper.AmazonEvent.STARTUP_GUIDE_FINISHED,AmazonHelper.AmazonAttribute.TEAMS,followedTeams.size());
					teamService.followTeams(followedTeams);
				}

				@Override
				protected void onPostExecute(Boolean success) {
					if (success) {
						startActivity(new Intent(SetupActivity.this, MainActivity.class));
						setNavigationEnabled(true);
						finish();
					}
				}

			}.execute();
		}

	}

	/**
	 * Saves the step index in State before the transaction, so a later onSaveInstanceState keeps
	 * it. An index outside 0–5 makes steps.get throw IndexOutOfBoundsException.
	 */
	public void setContentFragment(int stepIndex) {
		Class<? extends Fragment> step = steps.get(stepIndex);
		state.setCurrentStep(stepIndex);

		Fragment fragment;
		try {
			// Requires each step class to have a public no-argument constructor; any failure is
			// rethrown unchecked and the activity crashes.
			fragment = step.newInstance();
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Replacing the content means only one step fragment is attached at a time; no back-stack
		// entry is added, so the system Back key does not walk back through the steps.
		ft.replace(R.id.content, fragment);
		ft.commit();

		onStepChanged(stepIndex, fragment);
	}

	/**
	 * Sets the title and redraws every marker up to stepIndex from nothing, so a restored or
	 * jumped-to step gets correct markers. Markers after the current one are left unchanged,
	 * except that step 0 clears marker two.
	 */
	private void onStepChanged(int stepIndex, Fragment fragment) {
		findViewById(R.id.no_leagues_text).setVisibility(View.GONE);
		// Every class in steps must extend SelectAllHeaderListFragment, or this cast throws
		// ClassCastException.
		currentFragment=(SelectAllHeaderListFragment<?, ?>) fragment;
		currentStepIndicatorOffset*=(5.98*stepIndex);
		
		
		if (stepIndex==0){
			setTitle(R.string.national);			
			setStepBackgroundCurrent(R.id.step_number_one);
			removeStepBackground(R.id.step_number_two);

		}
		else if (stepIndex==1) {
			setTitle(R.string.international);			
			setStepBackgroundDone(R.id.step_number_one);
			setStepBackgroundCurrent(R.id.step_number_two);

			
		}else if (stepIndex==2) {
			setTitle(R.string.popularLeagues);			
			setStepBackgroundDone(R.id.step_number_one);
			setStepBackgroundDone(R.id.step_number_two);
			setStepBackgroundCurrent(R.id.step_number_three);
			

		}
		else if (stepIndex==3)
		{
			setTitle(R.string.localTeams);			
			setStepBackgroundDone(R.id.step_number_one);
			setStepBackgroundDone(R.id.step_number_two);
			setStepBackgroundDone(R.id.step_number_three);
			setStepBackgroundCurrent(R.id.step_number_four);
		} else if (stepIndex==4){
			setTitle(R.string.popularTeams);			
			setStepBackgroundDone(R.id.step_number_one);
			setStepBackgroundDone(R.id.step_number_two);
			setStepBackgroundDone(R.id.step_number_three);
			setStepBackgroundDone(R.id.step_number_four);
			setStepBackgroundCurrent(R.id.step_number_five);
		} 
		else if (stepIndex==5) {
			// The last step relabels the next button as finish; moving back from it does not
			// restore the label.
			setTitle(R.string.notifications); 	
			((TextView)buttonNext).setText(R.string.finish);	
			setStepBackgroundDone(R.id.step_number_one);
			setStepBackgroundDone(R.id.step_number_two);
			setStepBackgroundDone(R.id.step_number_three);
			setStepBackgroundDone(R.id.step_number_four);
			setStepBackgroundDone(R.id.step_number_five);
			setStepBackgroundCurrent(R.id.step_number_six);

		}
	}

	@Override
	public void onClick(View v) {
		// Only the next button is routed here; back navigation comes in from outside through
		// goToPreviousStep.
		if (v == buttonNext) {
			onClickNext();
		}
	}

	/**
	 * Restores the serialized State when the bundle holds one; otherwise builds a new State from
	 * the launching Intent.
	 */
	private void loadState(Bundle inBundle) {
		if (inBundle != null && inBundle.containsKey(KEY_STATE)) {
			state = (State) inBundle.getSerializable(KEY_STATE);
		} else {
			initState();
		}
	}

	/**
	 * Any extra missing from the Intent leaves the matching State collection null, and the getters
	 * then hand that null to the fragments.
	 */
	private void initState() {
		state = new State();		
		defaultCountry=(Country) getIntent().getSerializableExtra(INTENT_EXTRA_COUNTRY);
		state.setCountry(defaultCountry);		
		
		Collection<UniqueTournament> nationaLeagues = (Collection<UniqueTournament>) getIntent().getSerializableExtra(INTENT_EXTRA_NATIONAL_LEAGUES);
		Collection<UniqueTournament> internationalLeagues = (Collection<UniqueTournament>) getIntent().getSerializableExtra(INTENT_EXTRA_INTERNATIONAL_LEAGUES);
		Collection<UniqueTournament> popularLeagues = (Collection<UniqueTournament>) getIntent().getSerializableExtra(INTENT_EXTRA_POPULAR_LEAGUES);
		Collection<Team> localTeams = (Collection<Team>) getIntent().getSerializableExtra(INTENT_EXTRA_LOCAL_TEAMS);
		Collection<Team> popularTeams = (Collection<Team>) getIntent().getSerializableExtra(INTENT_EXTRA_POPULAR_TEAMS);
		
		state.setNationalLeagues(nationaLeagues);
		state.setInternationalLeagues(internationalLeagues);
		state.setPopularLeagues(popularLeagues);		
		state.setLocalTeams(localTeams);
		state.setPopularTeams(popularTeams);
		

	}

	public State getState() {
		return state;
	}

	private void saveState(Bundle outBundle) {
		outBundle.putSerializable(KEY_STATE, state);
	}

	/**
	 * Adds or removes the tournament, then does the same for every cup linked to it through
	 * leagueCupAssociations. For example, if league 17 lists cups 25 and 30, checking 17 selects
	 * 17, 25 and 30. Cup ids the service cannot resolve are skipped.
	 */
	@Override
	public void onTournamentChecked(SetupTournamentListFragment fragment, UniqueTournament tournament, boolean isChecked) {		
		changeCheckedState(state.getSelectedTournaments(), tournament, isChecked);		
		if (leagueCupAssociations!=null){
			for (LeagueCupAssociation lca : leagueCupAssociations) {
				if (tournament.getId() == lca.getUniqueTournamentId()) {
					for (Integer tournamentId : lca.getAssociatedCupIds()) {
						long id=tournamentId;
						UniqueTournament tournamentCup=((ForzaApplication) getApplication()).getUniqueTournamentService().getUniqueTournamentById(id);
						if (tournamentCup!=null){
							changeCheckedState(state.getSelectedTournaments(), tournamentCup, isChecked);
						}
					}
				}
			}
		}
	}


	@Override
	public void onNotificationTypeChange(NotificationType item, boolean isChecked) {
		changeCheckedState(state.getSelectedNotifications(), item, isChecked);
	}

	@Override
	public void onTopNationalTournamentChanged(UniqueTournament newTopTournament) {
		state.setTopNationalTournament(newTopTournament);
	}

	/**
	 * Set semantics make repeated adds and removes of an absent item no-ops, so duplicate
	 * callbacks with the same flag change nothing.
	 */
	private <T> void changeCheckedState(Set<T> set, T obj, boolean isChecked) {
		if (isChecked) {
			set.add(obj);
		} else {
			set.remove(obj);
		}
	}
	
	
	public Set<Category> getNationalCategories() {
		return state.getNationalCategories();
	}

	public Set<UniqueTournament> getSelectedTournaments() {
		return state.getSelectedTournaments();
	}

	public Collection<Team> getSubscribedTeams() {
		return state.getSubscribedTeams();
	}

	public Set<Team> getSelectedTopLeagueTeams() {
		return state.getSelectedTopLeagueNationalTeams();
	}
	public Set<NotificationType> getSelectedNotifications(){
		return state.getSelectedNotifications();
	}

	public UniqueTournament getTopNationalTournament() {
		return state.getTopNationalTournament();
	}

	/**
	 * Returns null when no top national tournament is set or the map has no entry for it.
	 */
	public Collection<Team> getNationalTopTournamentTeams() {
		Collection<Team> ret = state.getMapTournamentTeams().get(
				getTopNationalTournament());
		return ret;
	}

	public Country getCountry() {
		return state.getCountry();
	}

	public Collection<UniqueTournament> getNationalLeagues() {
		return state.getNationalLeages();
	}
	
	public Collection<UniqueTournament> getInternationalLeagues() {
		return state.getInternationalLeagues();
	}
	public Collection<UniqueTournament> getPopularLeagues() {
		return state.getPopularLeagues();
	}
	
	public Collection<Team> getLocalTeams() {
		return state.getLocalTeams();
	}
	public Collection<Team> getPopularTeams() {
		return state.getPopularTeams();
	}


	/**
	 * Decodes the small flag on a background thread and passes it to the callback on the main
	 * thread. An IOException is logged and replaced by the bundled cancelled icon.
	 */
	public void getSmallFlag(final FlagLoadedCallback callback, final Country country){
		new AsyncTask<Void, Void, Bitmap>(){
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					flag=getSmallFlag(country);
				} catch (IOException e) {
					ForzaLogger.logException(e);
					flag=BitmapFactory.decodeResource(getResources(), R.drawable.cancelled_icon);
				}
				return flag;
			}
			@Override
			protected void onPostExecute(Bitmap bm){
				callback.onFlagLoaded(bm);
			}
		}.execute();
	}

	/**
	 * Same flow as getSmallFlag but reads the large flag asset; both write the same flag field.
	 */
	public void getBigFlag(final FlagLoadedCallback callback, final Country country){
		new AsyncTask<Void, Void, Bitmap>(){
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					flag=getBigFlag(country);
				} catch (IOException e) {
					ForzaLogger.logException(e);
					flag=BitmapFactory.decodeResource(getResources(), R.drawable.cancelled_icon);
				}
				return flag;
			}
			@Override
			protected void onPostExecute(Bitmap bm){
				callback.onFlagLoaded(bm);
			}
		}.execute();
	}
	
	/**
	 * Returns null without opening anything when State has no country; the asset path uses the id
	 * of the country passed in. The stream is closed in finally even if decoding fails.
	 */
	private Bitmap getSmallFlag(Country country) throws IOException {
		Bitmap bitmap = null;
		if (getCountry() != null) {
			InputStream stream = getAssets().open("flags_small/"+country.getId()+"_flag_small.png");
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inDensity tags the decoded bitmap with a source density, which controls how it
				// is scaled against the screen density when drawn.
				options.inDensity = 500;
				bitmap=BitmapFactory.decodeStream(stream, null, options);
			} finally {
				stream.close();
			}
		}
		return bitmap;
	}
	/**
	 * Same checks and cleanup as getSmallFlag, with a different asset folder, file name pattern
	 * and declared density.
	 */
	private Bitmap getBigFlag(Country c) throws IOException {
		Bitmap bitmap=null;
		if (getCountry()!=null){

			InputStream stream = getAssets().open("flags/big/"+c.getId()+"-flag-big@2x.png");
			try {			    
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inDensity=328;
				bitmap=BitmapFactory.decodeStream(stream,null, options);			
			} finally{
				stream.close();
			}
		}
		return bitmap;
	}
	/**
	 * Falls back to the literal "UNDEFINED" when State has no country.
	 */
	public String getCountryName() {
		String countryName="UNDEFINED";
		Country country=getCountry();
		if (country!=null){
			countryName=country.getName();
		}
		return countryName;
	}
	/**
	 * A step counts as initial until setInitial(step, false) records it in State, and that record
	 * survives recreation.
	 */
	public boolean isInitial(Class<?> step) {
		return state.isInitial(step);
	}
	
	public void setInitial(Class<?> step, boolean initial) {
		state.setInitial(step, initial);
	}

	public Collection<Category> getInternationalCategories() {
		return state.getInternationalCategories();
	}
	
	public Collection<Team> getSelectedTeams(){
		return state.getSelectedLocalTeams();
	}

	/**
	 * Does nothing until onCreateOptionsMenu has created the toggle, so calls made before the menu
	 * exists are dropped.
	 */
	@Override
	public void selectSelectAllButton(boolean checked) {
		if (selectAllButton!=null){
			if (checked) {	
				selectAllButton.setAllSelected(true);						
			} else {
				selectAllButton.setAllSelected(false);				
			}
		}
	}

	/**
	 * Only controls whether the next button is clickable.
	 */
	public void setNavigationEnabled(boolean isEnabled) {
		buttonNext.setClickable(isEnabled);			
	}

	public boolean getLastButtonPressedWasNext() {		
		return lastButtonWasNext;
	}

	@Override
	public void setTitle(int stepIndex){
		setTitle(getString(stepIndex));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setup_menu,menu);
		// The select_all_action menu item must provide a SelectAllToggleProvider, or this cast
		// fails.
		selectAllButton=(SelectAllToggleProvider) Util.getDrawableProvider(menu.findItem(R.id.select_all_action));
		selectAllButton.setActivity(this);
		selectAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the toggle first, then lets the current step fragment apply select-all to
				// its list.
				selectAllButton.toggleSelectAll();
				currentFragment.onClickSelectAll();
			}
		});
		return true;
	}
	
	/**
	 * Everything that must survive recreation; it is stored under KEY_STATE. The model types it
	 * holds must also be serializable, or saving the instance state fails.
	 */
	private static class State implements Serializable {
		private static final long serialVersionUID = -3779415678520706513L;
		/**
		 * Index into steps; 0 on a fresh start.
		 */
		private int currentStep = 0;
		private Set<UniqueTournament> selectedTournaments = new HashSet<UniqueTournament>();
		private Set<Team> selectedLocalTeams= new HashSet<Team>();
		private Set<Team> selectedPopularTeams= new HashSet<Team>();
		private Set<Team> selectedTopLeagueNationalTeams = new HashSet<Team>();
		private Set<NotificationType> selectedNotifications = new HashSet<NotificationType>();

		private Set<Category> nationalCategories = new HashSet<Category>();
		private Set<Category> internationalCategories = new HashSet<Category>();
		private Map<UniqueTournament, Collection<Team>> mapTournamentTeams = new HashMap<UniqueTournament, Collection<Team>>();
		private UniqueTournament topNationalTournament = null;

		private Country country;
		private Collection<UniqueTournament> nationalLeagues;
		private Collection<UniqueTournament> internationalLeagues;
		private Collection<UniqueTournament> popularLeagues;
		private Collection<Team> localTeams;
		private Collection<Team> popularTeams;

		/**
		 * Read by completeGuide for the notification subscription; nothing in this class adds to
		 * it.
		 */
		private Collection<Team> subscribedTeams = new ArrayList<Team>();
		/**
		 * Steps that have been marked as no longer initial; a step that is missing from this set
		 * counts as initial.
		 */
		private Set<Class<?>> notInitial = new HashSet<Class<?>>();

		public int getCurrentStep() {
			return currentStep;
		}

		public void setCurrentStep(int currentStep) {
			this.currentStep = currentStep;
		}

		public Set<UniqueTournament> getSelectedTournaments() {
			return selectedTournaments;
		}
		public Collection<Team> getSubscribedTeams() {
			return subscribedTeams;
		}
		
		public Collection<Team> getSelectedLocalTeams() {
			return selectedLocalTeams;
		}

		public Set<Category> getNationalCategories() {
			return nationalCategories;
		}

		public Set<Team> getSelectedTopLeagueNationalTeams() {
			return selectedTopLeagueNationalTeams;
		}

		public Map<UniqueTournament, Collection<Team>> getMapTournamentTeams() {
			return mapTournamentTeams;
		}

		public Set<NotificationType> getSelectedNotifications() {
			return selectedNotifications;
		}
		public UniqueTournament getTopNationalTournament() {
			return topNationalTournament;
		}

		public void setTopNationalTournament(
				UniqueTournament topNationalTournament) {
			this.topNationalTournament = topNationalTournament;
		}

		public Country getCountry() {
			return country;
		}

		public void setCountry(Country country) {
			this.country = country;
		}

		public boolean isInitial(Class<?> step) {
			return !notInitial.contains(step);
		}

		/**
		 * Storing the negated flag means the default for a step never seen is initial.
		 */
		public void setInitial(Class<?> step, boolean initial) {
			if (!initial) {
				notInitial.add(step);
			} else {
				notInitial.remove(step);
			}
		}
		
		public Collection<Category> getInternationalCategories() {
			return internationalCategories;
		}

		public void setNationalLeagues(Collection<UniqueTournament> nationaLeagues) {
			this.nationalLeagues=nationaLeagues;			
		}
		public Collection<UniqueTournament> getNationalLeages() {
			return nationalLeagues;
		}
		public Collection<UniqueTournament> getInternationalLeagues() {
			return internationalLeagues;
		}
		public Collection<UniqueTournament> getPopularLeagues() {
			return popularLeagues;
		}
		public Collection<Team> getLocalTeams() {
			return localTeams;
		}
		public Collection<Team> getPopularTeams() {
			return popularTeams;
		}
		public void setInternationalLeagues(Collection<UniqueTournament> internationalLeagues) {
			this.internationalLeagues=internationalLeagues;
		}
		public void setPopularLeagues(Collection<UniqueTournament> popularLeagues) {
			this.popularLeagues=popularLeagues;
		}
		public void setLocalTeams(Collection<Team> localTeams) {
			this.localTeams=localTeams;
		}
		public void setPopularTeams(Collection<Team> popularTeams) {
			this.popularTeams=popularTeams;
		}

		public Set<Team> getSelectedPopularTeams() {
			return selectedPopularTeams;
		}
		public void setSelectedPopularTeams(Set<Team> selectedPopularTeams) {
			this.selectedPopularTeams = selectedPopularTeams;
		}

	}

	/**
	 * These accessors for the activity-level sets give their callers the live sets, not copies.
	 */
	public Set<UniqueTournament> getSelectedNationalTournaments() {
		return selectedNationalTournaments;
	}
	public void setSelectedNationalTournaments(Set<UniqueTournament> selectedNationalTournaments) {
		this.selectedNationalTournaments = selectedNationalTournaments;
	}
	public Set<UniqueTournament> getSelectedInternationalTournaments() {
		return selectedInternationalTournaments;
	}
	public void setSelectedInternationalTournaments(Set<UniqueTournament> selectedInternationalTournaments) {
		this.selectedInternationalTournaments = selectedInternationalTournaments;
	}
	public Set<UniqueTournament> getSelectedPopularTournaments() {
		return selectedPopularTournaments;
	}
	public void setSelectedPopularTournaments(Set<UniqueTournament> selectedPopularTournaments) {
		this.selectedPopularTournaments = selectedPopularTournaments;
	}
	/**
	 * Unlike the tournament accessors above, these team accessors read and write State's fields,
	 * so their values are saved with the instance state.
	 */
	public Set<Team> getSelectedLocalTeams() {
		return state.selectedLocalTeams;
	}
	public void setSelectedLocalTeams(Set<Team> selectedLocalTeams) {
		state.selectedLocalTeams = selectedLocalTeams;
	}

	public Set<Team> getSelectedPopularTeams() {
		return state.selectedPopularTeams;
	}
	public void setSelectedPopularTeams(Set<Team> selectedPopularTeams) {
		state.selectedPopularTeams = selectedPopularTeams;
	}
}
